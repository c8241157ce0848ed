/*
 * Creates ObserveSyncStateUseCaseProvider objects from a CoreLogic, read from the provider on each
 * call, and a userId supplied by the caller. ObserveSyncStateUseCaseProvider_Factory_Impl exposes
 * it through the create(QualifiedID) interface.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;

import javax.inject.Provider;

public final class ObserveSyncStateUseCaseProvider_Factory {
  private final Provider<CoreLogic> coreLogicProvider;

  public ObserveSyncStateUseCaseProvider_Factory(Provider<CoreLogic> coreLogicProvider) {
    this.coreLogicProvider = coreLogicProvider;
  }

  /**
   * Each call builds a new object, and no null check is made.
   */
  public ObserveSyncStateUseCaseProvider get(QualifiedID userId) {
    return newInstance(coreLogicProvider.get(), userId);
  }

  public static ObserveSyncStateUseCaseProvider_Factory create(
      Provider<CoreLogic> coreLogicProvider) {
    return new ObserveSyncStateUseCaseProvider_Factory(coreLogicProvider);
  }

  public static ObserveSyncStateUseCaseProvider newInstance(CoreLogic coreLogic, QualifiedID userId) {
    return new ObserveSyncStateUseCaseProvider(coreLogic, userId);
  }
}
