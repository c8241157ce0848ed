/*
 * Implements ObserveSyncStateUseCaseProvider.Factory by forwarding create(userId) to a delegate
 * that supplies CoreLogic. The static methods wrap one new Impl in an InstanceFactory, so the
 * resulting provider returns that same Impl every time.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.data.id.QualifiedID;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ObserveSyncStateUseCaseProvider_Factory_Impl implements ObserveSyncStateUseCaseProvider.Factory {
  private final ObserveSyncStateUseCaseProvider_Factory delegateFactory;

  /**
   * Package-private, so instances come only from the static methods outside this package.
   */
  ObserveSyncStateUseCaseProvider_Factory_Impl(
      ObserveSyncStateUseCaseProvider_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ObserveSyncStateUseCaseProvider create(QualifiedID userId) {
    // Returns a new ObserveSyncStateUseCaseProvider for each call, even when the userId is the
    // same.
    return delegateFactory.get(userId);
  }

  public static Provider<ObserveSyncStateUseCaseProvider.Factory> create(
      ObserveSyncStateUseCaseProvider_Factory delegateFactory) {
    return InstanceFactory.create(new ObserveSyncStateUseCaseProvider_Factory_Impl(delegateFactory));
  }

  /**
   * Same wrapping as create, but returned as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<ObserveSyncStateUseCaseProvider.Factory> createFactoryProvider(
      ObserveSyncStateUseCaseProvider_Factory delegateFactory) {
    return InstanceFactory.create(new ObserveSyncStateUseCaseProvider_Factory_Impl(delegateFactory));
  }
}
