/*
 * Builds SelfDevicesViewModel for Dagger from six dependencies: the current account's QualifiedID
 * and five use cases. The constructor stores one Provider for each dependency. Each get call asks
 * every provider for a fresh value and hands the six values, in order, to newInstance, which calls
 * the view model's constructor. create builds the factory from the same providers, and newInstance
 * serves callers that already hold plain values.
 */
package com.dorrotra.android.ui.settings.devices;

import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.client.FetchSelfClientsFromRemoteUseCase;
import com.dorrotra.kalium.logic.feature.client.ObserveClientsByUserIdUseCase;
import com.dorrotra.kalium.logic.feature.client.ObserveCurrentClientIdUseCase;
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetUserE2eiCertificatesUseCase;
import com.dorrotra.kalium.logic.feature.user.IsE2EIEnabledUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfDevicesViewModel_Factory implements Factory<SelfDevicesViewModel> {
  /**
   * Supplies the QualifiedID passed first, as currentAccountId.
   */
  private final Provider<QualifiedID> currentAccountIdProvider;

  private final Provider<FetchSelfClientsFromRemoteUseCase> fetchSelfClientsFromRemoteProvider;

  /**
   * Feeds the parameter named observeClientListUseCase.
   */
  private final Provider<ObserveClientsByUserIdUseCase> observeClientListProvider;

  /**
   * Feeds the currentClientIdUseCase parameter.
   */
  private final Provider<ObserveCurrentClientIdUseCase> currentClientIdUseCaseProvider;

  private final Provider<GetUserE2eiCertificatesUseCase> getUserE2eiCertificatesProvider;

  private final Provider<IsE2EIEnabledUseCase> isE2EIEnabledUseCaseProvider;

  /**
   * Only stores the providers; none is called until get, so building the factory creates no use
   * case.
   */
  public SelfDevicesViewModel_Factory(Provider<QualifiedID> currentAccountIdProvider,
      Provider<FetchSelfClientsFromRemoteUseCase> fetchSelfClientsFromRemoteProvider,
      Provider<ObserveClientsByUserIdUseCase> observeClientListProvider,
      Provider<ObserveCurrentClientIdUseCase> currentClientIdUseCaseProvider,
      Provider<GetUserE2eiCertificatesUseCase> getUserE2eiCertificatesProvider,
      Provider<IsE2EIEnabledUseCase> isE2EIEnabledUseCaseProvider) {
    this.currentAccountIdProvider = currentAccountIdProvider;
    this.fetchSelfClientsFromRemoteProvider = fetchSelfClientsFromRemoteProvider;
    this.observeClientListProvider = observeClientListProvider;
    this.currentClientIdUseCaseProvider = currentClientIdUseCaseProvider;
    this.getUserE2eiCertificatesProvider = getUserE2eiCertificatesProvider;
    this.isE2EIEnabledUseCaseProvider = isE2EIEnabledUseCaseProvider;
  }

  @Override
  public SelfDevicesViewModel get() {
    // The argument order must match newInstance. All six types are distinct, so a swap fails to
    // compile. If any provider throws, no view model is built.
    return newInstance(currentAccountIdProvider.get(), fetchSelfClientsFromRemoteProvider.get(), observeClientListProvider.get(), currentClientIdUseCaseProvider.get(), getUserE2eiCertificatesProvider.get(), isE2EIEnabledUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same six providers in the same order.
   */
  public static SelfDevicesViewModel_Factory create(
      Provider<QualifiedID> currentAccountIdProvider,
      Provider<FetchSelfClientsFromRemoteUseCase> fetchSelfClientsFromRemoteProvider,
      Provider<ObserveClientsByUserIdUseCase> observeClientListProvider,
      Provider<ObserveCurrentClientIdUseCase> currentClientIdUseCaseProvider,
      Provider<GetUserE2eiCertificatesUseCase> getUserE2eiCertificatesProvider,
      Provider<IsE2EIEnabledUseCase> isE2EIEnabledUseCaseProvider) {
    return new SelfDevicesViewModel_Factory(currentAccountIdProvider, fetchSelfClientsFromRemoteProvider, observeClientListProvider, currentClientIdUseCaseProvider, getUserE2eiCertificatesProvider, isE2EIEnabledUseCaseProvider);
  }

  /**
   * Values are matched to constructor arguments by position; the names here differ from the field
   * names in places.
   */
  public static SelfDevicesViewModel newInstance(QualifiedID currentAccountId,
      FetchSelfClientsFromRemoteUseCase fetchSelfClientsFromRemoteUseCase,
      ObserveClientsByUserIdUseCase observeClientListUseCase,
      ObserveCurrentClientIdUseCase currentClientIdUseCase,
      GetUserE2eiCertificatesUseCase getUserE2eiCertificatesUseCase,
      IsE2EIEnabledUseCase isE2EIEnabledUseCase) {
    return new SelfDevicesViewModel(currentAccountId, fetchSelfClientsFromRemoteUseCase, observeClientListUseCase, currentClientIdUseCase, getUserE2eiCertificatesUseCase, isE2EIEnabledUseCase);
  }
}
