/*
 * Implements ObserveScreenshotCensoringConfigUseCaseProvider.Factory by forwarding each
 * create(userId) to the delegate factory. The static methods wrap a single new Impl in an
 * InstanceFactory, so every get() on the returned provider yields that one Impl.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.data.id.QualifiedID;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ObserveScreenshotCensoringConfigUseCaseProvider_Factory_Impl implements ObserveScreenshotCensoringConfigUseCaseProvider.Factory {
  private final ObserveScreenshotCensoringConfigUseCaseProvider_Factory delegateFactory;

  /**
   * Package-private, so outside callers go through the static methods.
   */
  ObserveScreenshotCensoringConfigUseCaseProvider_Factory_Impl(
      ObserveScreenshotCensoringConfigUseCaseProvider_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ObserveScreenshotCensoringConfigUseCaseProvider create(QualifiedID userId) {
    // The delegate supplies CoreLogic, and this call contributes only the userId.
    return delegateFactory.get(userId);
  }

  public static Provider<ObserveScreenshotCensoringConfigUseCaseProvider.Factory> create(
      ObserveScreenshotCensoringConfigUseCaseProvider_Factory delegateFactory) {
    return InstanceFactory.create(new ObserveScreenshotCensoringConfigUseCaseProvider_Factory_Impl(delegateFactory));
  }

  /**
   * Identical to create apart from the return type, which here is dagger.internal.Provider.
   */
  public static dagger.internal.Provider<ObserveScreenshotCensoringConfigUseCaseProvider.Factory> createFactoryProvider(
      ObserveScreenshotCensoringConfigUseCaseProvider_Factory delegateFactory) {
    return InstanceFactory.create(new ObserveScreenshotCensoringConfigUseCaseProvider_Factory_Impl(delegateFactory));
  }
}
