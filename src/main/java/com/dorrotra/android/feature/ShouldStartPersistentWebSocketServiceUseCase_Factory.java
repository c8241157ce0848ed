/*
 * Creates ShouldStartPersistentWebSocketServiceUseCase objects for Dagger from a single CoreLogic
 * provider. get resolves that provider on each call and returns a new use case built by
 * newInstance.
 */
package com.dorrotra.android.feature;

import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldStartPersistentWebSocketServiceUseCase_Factory implements Factory<ShouldStartPersistentWebSocketServiceUseCase> {
  private final Provider<CoreLogic> coreLogicProvider;

  public ShouldStartPersistentWebSocketServiceUseCase_Factory(
      Provider<CoreLogic> coreLogicProvider) {
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ShouldStartPersistentWebSocketServiceUseCase get() {
    // The CoreLogic value is fetched at request time rather than in the constructor, so it need
    // not exist when the factory is created.
    return newInstance(coreLogicProvider.get());
  }

  public static ShouldStartPersistentWebSocketServiceUseCase_Factory create(
      Provider<CoreLogic> coreLogicProvider) {
    return new ShouldStartPersistentWebSocketServiceUseCase_Factory(coreLogicProvider);
  }

  public static ShouldStartPersistentWebSocketServiceUseCase newInstance(CoreLogic coreLogic) {
    return new ShouldStartPersistentWebSocketServiceUseCase(coreLogic);
  }
}
