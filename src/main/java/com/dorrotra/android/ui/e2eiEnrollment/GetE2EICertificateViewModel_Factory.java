package com.dorrotra.android.ui.e2eiEnrollment;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetE2EICertificateViewModel from three providers. The factory holds only the providers,
 * never resolved values.
 */
public final class GetE2EICertificateViewModel_Factory implements Factory<GetE2EICertificateViewModel> {
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<CurrentSessionUseCase> currentSessionProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Stores the providers without calling them, so CoreLogic, the session use case and the
   * dispatchers stay unresolved until get().
   */
  public GetE2EICertificateViewModel_Factory(Provider<CoreLogic> coreLogicProvider,
      Provider<CurrentSessionUseCase> currentSessionProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.currentSessionProvider = currentSessionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call resolves all three providers and creates a new ViewModel. The current session is
   * read through the provided use case, not captured at factory creation.
   */
  @Override
  public GetE2EICertificateViewModel get() {
    // Arguments are positional and must follow the newInstance order: core logic, session use
    // case, dispatcher provider.
    return newInstance(coreLogicProvider.get(), currentSessionProvider.get(), dispatcherProvider.get());
  }

  public static GetE2EICertificateViewModel_Factory create(Provider<CoreLogic> coreLogicProvider,
      Provider<CurrentSessionUseCase> currentSessionProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetE2EICertificateViewModel_Factory(coreLogicProvider, currentSessionProvider, dispatcherProvider);
  }

  /**
   * Direct constructor call for supplying the three dependencies by hand.
   */
  public static GetE2EICertificateViewModel newInstance(CoreLogic coreLogic,
      CurrentSessionUseCase currentSession, DispatcherProvider dispatcherProvider) {
    return new GetE2EICertificateViewModel(coreLogic, currentSession, dispatcherProvider);
  }
}
