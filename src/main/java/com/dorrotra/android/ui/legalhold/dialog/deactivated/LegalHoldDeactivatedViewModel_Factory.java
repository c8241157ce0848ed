/*
 * Produces LegalHoldDeactivatedViewModel instances for Dagger. get() takes a CoreLogic from the
 * stored provider on each call and passes it through newInstance to the view model constructor.
 */
package com.dorrotra.android.ui.legalhold.dialog.deactivated;

import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalHoldDeactivatedViewModel_Factory implements Factory<LegalHoldDeactivatedViewModel> {
  private final Provider<CoreLogic> coreLogicProvider;

  public LegalHoldDeactivatedViewModel_Factory(Provider<CoreLogic> coreLogicProvider) {
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public LegalHoldDeactivatedViewModel get() {
    // CoreLogic is resolved on every call, and no value is cached between calls.
    return newInstance(coreLogicProvider.get());
  }

  public static LegalHoldDeactivatedViewModel_Factory create(Provider<CoreLogic> coreLogicProvider) {
    return new LegalHoldDeactivatedViewModel_Factory(coreLogicProvider);
  }

  /**
   * Accepts a CoreLogic instance directly, so callers can build the view model without a provider.
   */
  public static LegalHoldDeactivatedViewModel newInstance(CoreLogic coreLogic) {
    return new LegalHoldDeactivatedViewModel(coreLogic);
  }
}
