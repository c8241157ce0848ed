/*
 * Creates ObserveIfE2EIRequiredDuringLoginUseCaseProvider objects that combine an injected
 * CoreLogic with a server config ID known only at call time. It implements no Factory interface,
 * because get needs that ID as an argument.
 * ObserveIfE2EIRequiredDuringLoginUseCaseProvider_Factory_Impl wraps it to expose
 * create(QualifiedID).
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;

import javax.inject.Provider;

public final class ObserveIfE2EIRequiredDuringLoginUseCaseProvider_Factory {
  private final Provider<CoreLogic> coreLogicProvider;

  public ObserveIfE2EIRequiredDuringLoginUseCaseProvider_Factory(
      Provider<CoreLogic> coreLogicProvider) {
    this.coreLogicProvider = coreLogicProvider;
  }

  /**
   * Builds a new object on every call. The ID is passed through exactly as given.
   */
  public ObserveIfE2EIRequiredDuringLoginUseCaseProvider get(QualifiedID serverConfigId) {
    return newInstance(coreLogicProvider.get(), serverConfigId);
  }

  public static ObserveIfE2EIRequiredDuringLoginUseCaseProvider_Factory create(
      Provider<CoreLogic> coreLogicProvider) {
    return new ObserveIfE2EIRequiredDuringLoginUseCaseProvider_Factory(coreLogicProvider);
  }

  /**
   * Calls the constructor directly, with no null check on the arguments or the result.
   */
  public static ObserveIfE2EIRequiredDuringLoginUseCaseProvider newInstance(CoreLogic coreLogic,
      QualifiedID serverConfigId) {
    return new ObserveIfE2EIRequiredDuringLoginUseCaseProvider(coreLogic, serverConfigId);
  }
}
