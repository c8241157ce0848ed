/*
 * Provides an ObserveIsServiceMemberUseCase: the ServiceScope from its provider goes to
 * ServicesModule.provideObserveIsServiceMemberUseCase. get() and create() both lead to that one
 * static helper, and the factory keeps only the module and the provider.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.service.ObserveIsServiceMemberUseCase;
import com.dorrotra.kalium.logic.feature.service.ServiceScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideObserveIsServiceMemberUseCaseFactory implements Factory<ObserveIsServiceMemberUseCase> {
  private final ServicesModule module;

  private final Provider<ServiceScope> serviceScopeProvider;

  public ServicesModule_ProvideObserveIsServiceMemberUseCaseFactory(ServicesModule module,
      Provider<ServiceScope> serviceScopeProvider) {
    this.module = module;
    this.serviceScopeProvider = serviceScopeProvider;
  }

  /**
   * Nothing is cached, so every call fetches a scope from serviceScopeProvider and calls into the
   * module again.
   */
  @Override
  public ObserveIsServiceMemberUseCase get() {
    return provideObserveIsServiceMemberUseCase(module, serviceScopeProvider.get());
  }

  public static ServicesModule_ProvideObserveIsServiceMemberUseCaseFactory create(
      ServicesModule module, Provider<ServiceScope> serviceScopeProvider) {
    return new ServicesModule_ProvideObserveIsServiceMemberUseCaseFactory(module, serviceScopeProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException by checkNotNullFromProvides, so
   * callers never see null here.
   */
  public static ObserveIsServiceMemberUseCase provideObserveIsServiceMemberUseCase(
      ServicesModule instance, ServiceScope serviceScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveIsServiceMemberUseCase(serviceScope));
  }
}
