/*
 * Builds CreateAccountCodeViewModel for Dagger from four providers: the saved state handle, core
 * logic, the use case that adds an authenticated user, and a ClientScopeProvider.Factory. get()
 * resolves all four on each call and hands them to newInstance, which passes them to the
 * constructor in that order. create only stores the providers.
 */
package com.dorrotra.android.ui.authentication.create.code;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.di.ClientScopeProvider;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountCodeViewModel_Factory implements Factory<CreateAccountCodeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<AddAuthenticatedUserUseCase> addAuthenticatedUserProvider;

  /**
   * This provider yields the nested ClientScopeProvider.Factory type rather than a
   * ClientScopeProvider itself, so the view model receives that factory as its fourth argument.
   */
  private final Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider;

  public CreateAccountCodeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoreLogic> coreLogicProvider,
      Provider<AddAuthenticatedUserUseCase> addAuthenticatedUserProvider,
      Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.coreLogicProvider = coreLogicProvider;
    this.addAuthenticatedUserProvider = addAuthenticatedUserProvider;
    this.clientScopeProviderFactoryProvider = clientScopeProviderFactoryProvider;
  }

  @Override
  public CreateAccountCodeViewModel get() {
    // Arguments are fetched left to right, so the saved-state provider is asked first and the
    // client-scope factory provider last. If any provider throws, no view model is built.
    return newInstance(savedStateHandleProvider.get(), coreLogicProvider.get(), addAuthenticatedUserProvider.get(), clientScopeProviderFactoryProvider.get());
  }

  public static CreateAccountCodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<CoreLogic> coreLogicProvider,
      Provider<AddAuthenticatedUserUseCase> addAuthenticatedUserProvider,
      Provider<ClientScopeProvider.Factory> clientScopeProviderFactoryProvider) {
    return new CreateAccountCodeViewModel_Factory(savedStateHandleProvider, coreLogicProvider, addAuthenticatedUserProvider, clientScopeProviderFactoryProvider);
  }

  public static CreateAccountCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      CoreLogic coreLogic, AddAuthenticatedUserUseCase addAuthenticatedUserUseCase,
      ClientScopeProvider.Factory clientScopeProviderFactory) {
    return new CreateAccountCodeViewModel(savedStateHandle, coreLogic, addAuthenticatedUserUseCase, clientScopeProviderFactory);
  }
}
