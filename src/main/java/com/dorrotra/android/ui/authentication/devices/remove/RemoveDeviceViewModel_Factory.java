/*
 * Creates RemoveDeviceViewModel instances for Dagger from five providers: fetching the user's own
 * clients from the remote, deleting a client, client registration, the password-required check and
 * the user data store. The providers are stored when the factory is built and are read only in
 * get(), so building the factory resolves nothing. Each get() resolves all five providers and
 * hands the results to newInstance, which calls the view model's constructor. Callers that already
 * hold the dependencies can use newInstance directly.
 */
package com.dorrotra.android.ui.authentication.devices.remove;

import com.dorrotra.android.datastore.UserDataStore;
import com.dorrotra.kalium.logic.feature.client.DeleteClientUseCase;
import com.dorrotra.kalium.logic.feature.client.FetchSelfClientsFromRemoteUseCase;
import com.dorrotra.kalium.logic.feature.client.GetOrRegisterClientUseCase;
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveDeviceViewModel_Factory implements Factory<RemoveDeviceViewModel> {
  /**
   * The provider fields are final and set once in the constructor; get() is the only method that
   * reads them.
   */
  private final Provider<FetchSelfClientsFromRemoteUseCase> fetchSelfClientsFromRemoteProvider;

  private final Provider<DeleteClientUseCase> deleteClientUseCaseProvider;

  private final Provider<GetOrRegisterClientUseCase> registerClientUseCaseProvider;

  private final Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  public RemoveDeviceViewModel_Factory(
      Provider<FetchSelfClientsFromRemoteUseCase> fetchSelfClientsFromRemoteProvider,
      Provider<DeleteClientUseCase> deleteClientUseCaseProvider,
      Provider<GetOrRegisterClientUseCase> registerClientUseCaseProvider,
      Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    this.fetchSelfClientsFromRemoteProvider = fetchSelfClientsFromRemoteProvider;
    this.deleteClientUseCaseProvider = deleteClientUseCaseProvider;
    this.registerClientUseCaseProvider = registerClientUseCaseProvider;
    this.isPasswordRequiredProvider = isPasswordRequiredProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public RemoveDeviceViewModel get() {
    // The providers are resolved in argument order, so if one throws, the later providers are
    // never asked and no view model is returned. Each call asks every provider again, so the
    // result of each call depends on that provider's own scoping.
    return newInstance(fetchSelfClientsFromRemoteProvider.get(), deleteClientUseCaseProvider.get(), registerClientUseCaseProvider.get(), isPasswordRequiredProvider.get(), userDataStoreProvider.get());
  }

  public static RemoveDeviceViewModel_Factory create(
      Provider<FetchSelfClientsFromRemoteUseCase> fetchSelfClientsFromRemoteProvider,
      Provider<DeleteClientUseCase> deleteClientUseCaseProvider,
      Provider<GetOrRegisterClientUseCase> registerClientUseCaseProvider,
      Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    // Keeps the providers as they are passed in, without resolving them.
    return new RemoveDeviceViewModel_Factory(fetchSelfClientsFromRemoteProvider, deleteClientUseCaseProvider, registerClientUseCaseProvider, isPasswordRequiredProvider, userDataStoreProvider);
  }

  public static RemoveDeviceViewModel newInstance(
      FetchSelfClientsFromRemoteUseCase fetchSelfClientsFromRemote,
      DeleteClientUseCase deleteClientUseCase, GetOrRegisterClientUseCase registerClientUseCase,
      IsPasswordRequiredUseCase isPasswordRequired, UserDataStore userDataStore) {
    // The arguments go to the constructor in the same order they are received.
    return new RemoveDeviceViewModel(fetchSelfClientsFromRemote, deleteClientUseCase, registerClientUseCase, isPasswordRequired, userDataStore);
  }
}
