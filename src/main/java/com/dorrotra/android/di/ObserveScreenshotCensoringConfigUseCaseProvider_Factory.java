/*
 * Creates ObserveScreenshotCensoringConfigUseCaseProvider objects by pairing a CoreLogic from the
 * stored provider with a userId given at call time.
 * ObserveScreenshotCensoringConfigUseCaseProvider_Factory_Impl exposes this through the
 * create(QualifiedID) interface.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;

import javax.inject.Provider;

public final class ObserveScreenshotCensoringConfigUseCaseProvider_Factory {
  private final Provider<CoreLogic> coreLogicProvider;

  public ObserveScreenshotCensoringConfigUseCaseProvider_Factory(
      Provider<CoreLogic> coreLogicProvider) {
    this.coreLogicProvider = coreLogicProvider;
  }

  /**
   * CoreLogic is looked up on every call, and each call returns a new object.
   */
  public ObserveScreenshotCensoringConfigUseCaseProvider get(QualifiedID userId) {
    return newInstance(coreLogicProvider.get(), userId);
  }

  public static ObserveScreenshotCensoringConfigUseCaseProvider_Factory create(
      Provider<CoreLogic> coreLogicProvider) {
    return new ObserveScreenshotCensoringConfigUseCaseProvider_Factory(coreLogicProvider);
  }

  /**
   * Calls the constructor directly, with no null check on either argument.
   */
  public static ObserveScreenshotCensoringConfigUseCaseProvider newInstance(CoreLogic coreLogic,
      QualifiedID userId) {
    return new ObserveScreenshotCensoringConfigUseCaseProvider(coreLogic, userId);
  }
}
