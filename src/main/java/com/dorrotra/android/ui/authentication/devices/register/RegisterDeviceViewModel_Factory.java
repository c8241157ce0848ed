/*
 * Creates RegisterDeviceViewModel instances for Dagger from five providers: client registration,
 * the password-required check, the user data store, the self-user lookup and the second-factor
 * verification code request. The providers are stored when the factory is built and are read only
 * inside get(), so making the factory does not resolve any dependency. Each get() resolves all
 * five providers in order and hands the results to newInstance, which calls the view model's
 * constructor. create() wraps the constructor as a static entry point. newInstance lets callers
 * that already hold resolved dependencies build the view model without providers.
 */
package com.dorrotra.android.ui.authentication.devices.register;

import com.dorrotra.android.datastore.UserDataStore;
import com.dorrotra.kalium.logic.feature.auth.verification.RequestSecondFactorVerificationCodeUseCase;
import com.dorrotra.kalium.logic.feature.client.GetOrRegisterClientUseCase;
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterDeviceViewModel_Factory implements Factory<RegisterDeviceViewModel> {
  /**
   * The provider fields are final, are set once in the constructor, and are read only in get().
   */
  private final Provider<GetOrRegisterClientUseCase> registerClientUseCaseProvider;

  private final Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<GetSelfUserUseCase> getSelfUserProvider;

  private final Provider<RequestSecondFactorVerificationCodeUseCase> requestSecondFactorVerificationCodeUseCaseProvider;

  public RegisterDeviceViewModel_Factory(
      Provider<GetOrRegisterClientUseCase> registerClientUseCaseProvider,
      Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<GetSelfUserUseCase> getSelfUserProvider,
      Provider<RequestSecondFactorVerificationCodeUseCase> requestSecondFactorVerificationCodeUseCaseProvider) {
    this.registerClientUseCaseProvider = registerClientUseCaseProvider;
    this.isPasswordRequiredProvider = isPasswordRequiredProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.getSelfUserProvider = getSelfUserProvider;
    this.requestSecondFactorVerificationCodeUseCaseProvider = requestSecondFactorVerificationCodeUseCaseProvider;
  }

  @Override
  public RegisterDeviceViewModel get() {
    // The providers are resolved left to right, so if one throws, the call ends before the later
    // providers are asked and no view model is built. Each call asks every provider again, so the
    // instances may be shared or new, depending on how each provider is scoped.
    return newInstance(registerClientUseCaseProvider.get(), isPasswordRequiredProvider.get(), userDataStoreProvider.get(), getSelfUserProvider.get(), requestSecondFactorVerificationCodeUseCaseProvider.get());
  }

  public static RegisterDeviceViewModel_Factory create(
      Provider<GetOrRegisterClientUseCase> registerClientUseCaseProvider,
      Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<GetSelfUserUseCase> getSelfUserProvider,
      Provider<RequestSecondFactorVerificationCodeUseCase> requestSecondFactorVerificationCodeUseCaseProvider) {
    // Keeps the providers as they are passed in; nothing is resolved or checked here.
    return new RegisterDeviceViewModel_Factory(registerClientUseCaseProvider, isPasswordRequiredProvider, userDataStoreProvider, getSelfUserProvider, requestSecondFactorVerificationCodeUseCaseProvider);
  }

  public static RegisterDeviceViewModel newInstance(GetOrRegisterClientUseCase registerClientUseCase,
      IsPasswordRequiredUseCase isPasswordRequired, UserDataStore userDataStore,
      GetSelfUserUseCase getSelfUser,
      RequestSecondFactorVerificationCodeUseCase requestSecondFactorVerificationCodeUseCase) {
    // The arguments go to the constructor in the same order they are received.
    return new RegisterDeviceViewModel(registerClientUseCase, isPasswordRequired, userDataStore, getSelfUser, requestSecondFactorVerificationCodeUseCase);
  }
}
