/*
 * Builds LoginViewModel instances for Dagger. The constructor stores four Provider objects, and
 * each call to get pulls one value from every provider and passes them to newInstance, which calls
 * the LoginViewModel constructor. The static create method is how the dependency graph obtains a
 * factory. newInstance lets code that already holds the four dependencies build a view model
 * without going through providers.
 */
package com.dorrotra.android.ui.authentication.login;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.datastore.UserDataStoreProvider;
import com.dorrotra.android.di.ClientScopeProvider;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Providers are stored rather than their values, so dependencies are resolved only when get
   * runs. Whether each call then yields a shared or a new object depends on how that binding is
   * scoped in the graph.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider;

  private final Provider<UserDataStoreProvider> userDataStoreProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  public LoginViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider,
      Provider<CoreLogic> coreLogicProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.clientScopeProviderFactoryProvider = clientScopeProviderFactoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each provider is queried once per view model. The order is saved state handle, client scope
    // provider factory, user data store provider, core logic, which must match the LoginViewModel
    // constructor.
    return newInstance(savedStateHandleProvider.get(), clientScopeProviderFactoryProvider.get(), userDataStoreProvider.get(), coreLogicProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider,
      Provider<CoreLogic> coreLogicProvider) {
    return new LoginViewModel_Factory(savedStateHandleProvider, clientScopeProviderFactoryProvider, userDataStoreProvider, coreLogicProvider);
  }

  public static LoginViewModel newInstance(SavedStateHandle savedStateHandle,
      ClientScopeProvider.Factory clientScopeProviderFactory,
      UserDataStoreProvider userDataStoreProvider, CoreLogic coreLogic) {
    // Both get and any direct caller end up here, so this is the only place in this class that
    // constructs a LoginViewModel.
    return new LoginViewModel(savedStateHandle, clientScopeProviderFactory, userDataStoreProvider, coreLogic);
  }
}
