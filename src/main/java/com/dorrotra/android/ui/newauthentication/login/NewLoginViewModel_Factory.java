/*
 * Builds NewLoginViewModel instances for injection from seven providers. They cover email or SSO
 * code validation, core logic, saved state, adding an authenticated user, a client scope provider
 * factory, a user data store provider and a dispatcher provider. The constructor only stores the
 * providers, and nothing is resolved until get(). Each get() reads every provider once and
 * forwards the values to newInstance, the only place the view model constructor is called.
 * create() builds a factory from the same providers.
 */
package com.dorrotra.android.ui.newauthentication.login;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.datastore.UserDataStoreProvider;
import com.dorrotra.android.di.ClientScopeProvider;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewLoginViewModel_Factory implements Factory<NewLoginViewModel> {
  private final Provider<ValidateEmailOrSSOCodeUseCase> validateEmailOrSSOCodeProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AddAuthenticatedUserUseCase> addAuthenticatedUserProvider;

  /**
   * This is a provider of a factory: each get() yields a ClientScopeProvider.Factory, which the
   * view model receives as it is, not a client scope already built from it.
   */
  private final Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider;

  private final Provider<UserDataStoreProvider> userDataStoreProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public NewLoginViewModel_Factory(
      Provider<ValidateEmailOrSSOCodeUseCase> validateEmailOrSSOCodeProvider,
      Provider<CoreLogic> coreLogicProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AddAuthenticatedUserUseCase> addAuthenticatedUserProvider,
      Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.validateEmailOrSSOCodeProvider = validateEmailOrSSOCodeProvider;
    this.coreLogicProvider = coreLogicProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.addAuthenticatedUserProvider = addAuthenticatedUserProvider;
    this.clientScopeProviderFactoryProvider = clientScopeProviderFactoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NewLoginViewModel get() {
    // Java evaluates the arguments left to right. If one provider throws, the later providers are
    // never called and no view model is created.
    return newInstance(validateEmailOrSSOCodeProvider.get(), coreLogicProvider.get(), savedStateHandleProvider.get(), addAuthenticatedUserProvider.get(), clientScopeProviderFactoryProvider.get(), userDataStoreProvider.get(), dispatchersProvider.get());
  }

  public static NewLoginViewModel_Factory create(
      Provider<ValidateEmailOrSSOCodeUseCase> validateEmailOrSSOCodeProvider,
      Provider<CoreLogic> coreLogicProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AddAuthenticatedUserUseCase> addAuthenticatedUserProvider,
      Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new NewLoginViewModel_Factory(validateEmailOrSSOCodeProvider, coreLogicProvider, savedStateHandleProvider, addAuthenticatedUserProvider, clientScopeProviderFactoryProvider, userDataStoreProvider, dispatchersProvider);
  }

  public static NewLoginViewModel newInstance(
      ValidateEmailOrSSOCodeUseCase validateEmailOrSSOCode, CoreLogic coreLogic,
      SavedStateHandle savedStateHandle, AddAuthenticatedUserUseCase addAuthenticatedUser,
      ClientScopeProvider.Factory clientScopeProviderFactory,
      UserDataStoreProvider userDataStoreProvider, DispatcherProvider dispatchers) {
    // The arguments follow the constructor's declared order. A change to the constructor signature
    // needs matching changes here, in create(), in get() and in the field list.
    return new NewLoginViewModel(validateEmailOrSSOCode, coreLogic, savedStateHandle, addAuthenticatedUser, clientScopeProviderFactory, userDataStoreProvider, dispatchers);
  }
}
