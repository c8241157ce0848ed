/*
 * Builds DeviceDetailsViewModel for Dagger from eleven dependencies: a SavedStateHandle, the
 * current user's QualifiedID and nine use cases. The constructor only stores one Provider per
 * dependency. Each get call then asks every provider for a value and forwards the values, in a
 * fixed order, to newInstance, which calls the view model's constructor. create is the static way
 * to build the factory, and newInstance lets callers that already hold plain values skip the
 * providers. Providers are queried again on every get, so whether two view models share a
 * dependency depends on how each provider is scoped.
 */
package com.dorrotra.android.ui.settings.devices;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.client.ClientFingerprintUseCase;
import com.dorrotra.kalium.logic.feature.client.DeleteClientUseCase;
import com.dorrotra.kalium.logic.feature.client.ObserveClientDetailsUseCase;
import com.dorrotra.kalium.logic.feature.client.UpdateClientVerificationStatusUseCase;
import com.dorrotra.kalium.logic.feature.debug.BreakSessionUseCase;
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetMLSClientIdentityUseCase;
import com.dorrotra.kalium.logic.feature.user.IsE2EIEnabledUseCase;
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase;
import com.dorrotra.kalium.logic.feature.user.ObserveUserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDetailsViewModel_Factory implements Factory<DeviceDetailsViewModel> {
  /**
   * Supplies the SavedStateHandle that becomes the view model's first constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the QualifiedID passed as currentUserId.
   */
  private final Provider<QualifiedID> currentUserIdProvider;

  private final Provider<DeleteClientUseCase> deleteClientProvider;

  private final Provider<ObserveClientDetailsUseCase> observeClientDetailsProvider;

  private final Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider;

  /**
   * Feeds the fingerprintUseCase parameter.
   */
  private final Provider<ClientFingerprintUseCase> fingerprintUseCaseProvider;

  /**
   * Feeds the parameter named updateClientVerificationStatusUseCase.
   */
  private final Provider<UpdateClientVerificationStatusUseCase> updateClientVerificationStatusProvider;

  private final Provider<ObserveUserInfoUseCase> observeUserInfoProvider;

  /**
   * Despite its shorter name, this provider feeds the getMLSClientIdentityUseCase parameter.
   */
  private final Provider<GetMLSClientIdentityUseCase> mlsClientIdentityProvider;

  private final Provider<BreakSessionUseCase> breakSessionProvider;

  /**
   * Last in order; feeds the final constructor argument.
   */
  private final Provider<IsE2EIEnabledUseCase> isE2EIEnabledUseCaseProvider;

  /**
   * Nothing is resolved here. Each provider is kept as given and called only when get runs, so
   * building the factory never creates a use case.
   */
  public DeviceDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QualifiedID> currentUserIdProvider,
      Provider<DeleteClientUseCase> deleteClientProvider,
      Provider<ObserveClientDetailsUseCase> observeClientDetailsProvider,
      Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider,
      Provider<ClientFingerprintUseCase> fingerprintUseCaseProvider,
      Provider<UpdateClientVerificationStatusUseCase> updateClientVerificationStatusProvider,
      Provider<ObserveUserInfoUseCase> observeUserInfoProvider,
      Provider<GetMLSClientIdentityUseCase> mlsClientIdentityProvider,
      Provider<BreakSessionUseCase> breakSessionProvider,
      Provider<IsE2EIEnabledUseCase> isE2EIEnabledUseCaseProvider) {
    // These assignments only copy references; a null provider would surface as a
    // NullPointerException at the first get, not here.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.deleteClientProvider = deleteClientProvider;
    this.observeClientDetailsProvider = observeClientDetailsProvider;
    this.isPasswordRequiredProvider = isPasswordRequiredProvider;
    this.fingerprintUseCaseProvider = fingerprintUseCaseProvider;
    this.updateClientVerificationStatusProvider = updateClientVerificationStatusProvider;
    this.observeUserInfoProvider = observeUserInfoProvider;
    this.mlsClientIdentityProvider = mlsClientIdentityProvider;
    this.breakSessionProvider = breakSessionProvider;
    this.isE2EIEnabledUseCaseProvider = isE2EIEnabledUseCaseProvider;
  }

  @Override
  public DeviceDetailsViewModel get() {
    // The eleven arguments follow newInstance's parameter order exactly. Every one has a distinct
    // type, so swapping two of them fails to compile rather than wiring the wrong dependency. A
    // provider that throws stops construction before the view model exists.
    return newInstance(savedStateHandleProvider.get(), currentUserIdProvider.get(), deleteClientProvider.get(), observeClientDetailsProvider.get(), isPasswordRequiredProvider.get(), fingerprintUseCaseProvider.get(), updateClientVerificationStatusProvider.get(), observeUserInfoProvider.get(), mlsClientIdentityProvider.get(), breakSessionProvider.get(), isE2EIEnabledUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor with the same eleven providers in the same order.
   */
  public static DeviceDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QualifiedID> currentUserIdProvider,
      Provider<DeleteClientUseCase> deleteClientProvider,
      Provider<ObserveClientDetailsUseCase> observeClientDetailsProvider,
      Provider<IsPasswordRequiredUseCase> isPasswordRequiredProvider,
      Provider<ClientFingerprintUseCase> fingerprintUseCaseProvider,
      Provider<UpdateClientVerificationStatusUseCase> updateClientVerificationStatusProvider,
      Provider<ObserveUserInfoUseCase> observeUserInfoProvider,
      Provider<GetMLSClientIdentityUseCase> mlsClientIdentityProvider,
      Provider<BreakSessionUseCase> breakSessionProvider,
      Provider<IsE2EIEnabledUseCase> isE2EIEnabledUseCaseProvider) {
    return new DeviceDetailsViewModel_Factory(savedStateHandleProvider, currentUserIdProvider, deleteClientProvider, observeClientDetailsProvider, isPasswordRequiredProvider, fingerprintUseCaseProvider, updateClientVerificationStatusProvider, observeUserInfoProvider, mlsClientIdentityProvider, breakSessionProvider, isE2EIEnabledUseCaseProvider);
  }

  /**
   * Parameter names differ from the field names in places, such as isPasswordRequired for
   * isPasswordRequiredProvider. Order, not name, decides which value reaches which constructor
   * argument.
   */
  public static DeviceDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      QualifiedID currentUserId, DeleteClientUseCase deleteClientUseCase,
      ObserveClientDetailsUseCase observeClientDetailsUseCase,
      IsPasswordRequiredUseCase isPasswordRequired,
      ClientFingerprintUseCase fingerprintUseCase,
      UpdateClientVerificationStatusUseCase updateClientVerificationStatusUseCase,
      ObserveUserInfoUseCase observeUserInfoUseCase,
      GetMLSClientIdentityUseCase getMLSClientIdentityUseCase,
      BreakSessionUseCase breakSessionUseCase, IsE2EIEnabledUseCase isE2EIEnabledUseCase) {
    // Passes the values unchanged, one to one, to the view model's constructor.
    return new DeviceDetailsViewModel(savedStateHandle, currentUserId, deleteClientUseCase, observeClientDetailsUseCase, isPasswordRequired, fingerprintUseCase, updateClientVerificationStatusUseCase, observeUserInfoUseCase, getMLSClientIdentityUseCase, breakSessionUseCase, isE2EIEnabledUseCase);
  }
}
