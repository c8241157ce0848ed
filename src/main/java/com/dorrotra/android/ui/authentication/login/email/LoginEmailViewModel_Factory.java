/*
 * Builds LoginEmailViewModel instances for Dagger from six dependencies: the
 * add-authenticated-user use case, client scope provider factory, saved state handle, user data
 * store provider, core logic and dispatcher provider. The constructor only stores the providers.
 * get resolves all six and forwards them to newInstance, which is the single place the view model
 * is constructed. create is the static entry point the dependency graph uses to obtain the
 * factory.
 */
package com.dorrotra.android.ui.authentication.login.email;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.datastore.UserDataStoreProvider;
import com.dorrotra.android.di.ClientScopeProvider;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginEmailViewModel_Factory implements Factory<LoginEmailViewModel> {
  /**
   * Each field holds one Provider per constructor parameter of LoginEmailViewModel. None of them
   * is read until get runs, so building the factory does not resolve any dependency.
   */
  private final Provider<AddAuthenticatedUserUseCase> addAuthenticatedUserProvider;

  private final Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserDataStoreProvider> userDataStoreProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public LoginEmailViewModel_Factory(
      Provider<AddAuthenticatedUserUseCase> addAuthenticatedUserProvider,
      Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider,
      Provider<CoreLogic> coreLogicProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.addAuthenticatedUserProvider = addAuthenticatedUserProvider;
    this.clientScopeProviderFactoryProvider = clientScopeProviderFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.coreLogicProvider = coreLogicProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoginEmailViewModel get() {
    // Every call performs six provider lookups in constructor parameter order, so the dispatcher
    // provider is resolved last. Each call returns a new view model.
    return newInstance(addAuthenticatedUserProvider.get(), clientScopeProviderFactoryProvider.get(), savedStateHandleProvider.get(), userDataStoreProvider.get(), coreLogicProvider.get(), dispatchersProvider.get());
  }

  public static LoginEmailViewModel_Factory create(
      Provider<AddAuthenticatedUserUseCase> addAuthenticatedUserProvider,
      Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider,
      Provider<CoreLogic> coreLogicProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new LoginEmailViewModel_Factory(addAuthenticatedUserProvider, clientScopeProviderFactoryProvider, savedStateHandleProvider, userDataStoreProvider, coreLogicProvider, dispatchersProvider);
  }

  /**
   * This is a direct construction path without providers. Its parameter order differs from
   * LoginViewModel_Factory's newInstance: the use case comes first and the saved state handle
   * third, so arguments cannot be copied across positionally.
   */
  public static LoginEmailViewModel newInstance(
      AddAuthenticatedUserUseCase addAuthenticatedUserUseCase,
      ClientScopeProvider.Factory clientScopeProviderFactory, SavedStateHandle savedStateHandle,
      UserDataStoreProvider userDataStoreProvider, CoreLogic coreLogic,
      DispatcherProvider dispatchers) {
    return new LoginEmailViewModel(addAuthenticatedUserUseCase, clientScopeProviderFactory, savedStateHandle, userDataStoreProvider, coreLogic, dispatchers);
  }
}
