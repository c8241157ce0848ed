/*
 * Builds LoginSSOViewModel instances for Dagger from six dependencies: the saved state handle,
 * add-authenticated-user use case, validate-email use case, core logic, client scope provider
 * factory and user data store provider. The constructor stores only the providers. get resolves
 * each of them once and passes the values to newInstance, the single place the view model is
 * constructed. create is the static entry point the dependency graph uses to get the factory.
 */
package com.dorrotra.android.ui.authentication.login.sso;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.datastore.UserDataStoreProvider;
import com.dorrotra.android.di.ClientScopeProvider;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase;
import com.dorrotra.kalium.logic.feature.auth.ValidateEmailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSSOViewModel_Factory implements Factory<LoginSSOViewModel> {
  /**
   * One Provider per LoginSSOViewModel constructor parameter. The validate-email use case is the
   * only dependency here that the login and email factories do not take.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AddAuthenticatedUserUseCase> addAuthenticatedUserProvider;

  private final Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider;

  private final Provider<UserDataStoreProvider> userDataStoreProvider;

  public LoginSSOViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AddAuthenticatedUserUseCase> addAuthenticatedUserProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<CoreLogic> coreLogicProvider,
      Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.addAuthenticatedUserProvider = addAuthenticatedUserProvider;
    this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
    this.coreLogicProvider = coreLogicProvider;
    this.clientScopeProviderFactoryProvider = clientScopeProviderFactoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  @Override
  public LoginSSOViewModel get() {
    // Providers are read in constructor parameter order. The saved state handle comes first and
    // the user data store provider last, which differs from the email factory's order. Each call
    // creates a new view model.
    return newInstance(savedStateHandleProvider.get(), addAuthenticatedUserProvider.get(), validateEmailUseCaseProvider.get(), coreLogicProvider.get(), clientScopeProviderFactoryProvider.get(), userDataStoreProvider.get());
  }

  public static LoginSSOViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AddAuthenticatedUserUseCase> addAuthenticatedUserProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<CoreLogic> coreLogicProvider,
      Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider,
      Provider<UserDataStoreProvider> userDataStoreProvider) {
    return new LoginSSOViewModel_Factory(savedStateHandleProvider, addAuthenticatedUserProvider, validateEmailUseCaseProvider, coreLogicProvider, clientScopeProviderFactoryProvider, userDataStoreProvider);
  }

  /**
   * This builds the view model without providers. Callers must pass the two use cases in this
   * exact order, add-authenticated-user before validate-email, because they are positional
   * arguments of different types.
   */
  public static LoginSSOViewModel newInstance(SavedStateHandle savedStateHandle,
      AddAuthenticatedUserUseCase addAuthenticatedUserUseCase,
      ValidateEmailUseCase validateEmailUseCase, CoreLogic coreLogic,
      ClientScopeProvider.Factory clientScopeProviderFactory,
      UserDataStoreProvider userDataStoreProvider) {
    return new LoginSSOViewModel(savedStateHandle, addAuthenticatedUserUseCase, validateEmailUseCase, coreLogic, clientScopeProviderFactory, userDataStoreProvider);
  }
}
