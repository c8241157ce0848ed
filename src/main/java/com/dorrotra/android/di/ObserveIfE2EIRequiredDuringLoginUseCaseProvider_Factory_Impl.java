/*
 * Implements ObserveIfE2EIRequiredDuringLoginUseCaseProvider.Factory by forwarding
 * create(serverConfigId) to a delegate factory that supplies the CoreLogic. Both static methods
 * wrap one new Impl in an InstanceFactory, so the returned provider gives back that same Impl on
 * every get().
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.data.id.QualifiedID;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ObserveIfE2EIRequiredDuringLoginUseCaseProvider_Factory_Impl implements ObserveIfE2EIRequiredDuringLoginUseCaseProvider.Factory {
  private final ObserveIfE2EIRequiredDuringLoginUseCaseProvider_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains an Impl only through the static methods.
   */
  ObserveIfE2EIRequiredDuringLoginUseCaseProvider_Factory_Impl(
      ObserveIfE2EIRequiredDuringLoginUseCaseProvider_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ObserveIfE2EIRequiredDuringLoginUseCaseProvider create(QualifiedID serverConfigId) {
    // Each call yields a new use case provider bound to the given serverConfigId.
    return delegateFactory.get(serverConfigId);
  }

  public static Provider<ObserveIfE2EIRequiredDuringLoginUseCaseProvider.Factory> create(
      ObserveIfE2EIRequiredDuringLoginUseCaseProvider_Factory delegateFactory) {
    return InstanceFactory.create(new ObserveIfE2EIRequiredDuringLoginUseCaseProvider_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as dagger.internal.Provider instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<ObserveIfE2EIRequiredDuringLoginUseCaseProvider.Factory> createFactoryProvider(
      ObserveIfE2EIRequiredDuringLoginUseCaseProvider_Factory delegateFactory) {
    return InstanceFactory.create(new ObserveIfE2EIRequiredDuringLoginUseCaseProvider_Factory_Impl(delegateFactory));
  }
}
