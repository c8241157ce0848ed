/*
 * Builds an ObserveAllServicesUseCase for the graph from a ServiceScope, which is read from its
 * provider and given to ServicesModule.provideObserveAllServicesUseCase. The instance and static
 * paths share that single module call.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.service.ObserveAllServicesUseCase;
import com.dorrotra.kalium.logic.feature.service.ServiceScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideObserveAllServicesUseCaseFactory implements Factory<ObserveAllServicesUseCase> {
  private final ServicesModule module;

  private final Provider<ServiceScope> serviceScopeProvider;

  public ServicesModule_ProvideObserveAllServicesUseCaseFactory(ServicesModule module,
      Provider<ServiceScope> serviceScopeProvider) {
    this.module = module;
    this.serviceScopeProvider = serviceScopeProvider;
  }

  /**
   * Each call re-reads serviceScopeProvider and re-runs the module method, because this class
   * holds no result.
   */
  @Override
  public ObserveAllServicesUseCase get() {
    return provideObserveAllServicesUseCase(module, serviceScopeProvider.get());
  }

  public static ServicesModule_ProvideObserveAllServicesUseCaseFactory create(
      ServicesModule module, Provider<ServiceScope> serviceScopeProvider) {
    return new ServicesModule_ProvideObserveAllServicesUseCaseFactory(module, serviceScopeProvider);
  }

  /**
   * Lets callers with a module and scope bypass the provider; checkNotNullFromProvides throws
   * NullPointerException when the module yields null.
   */
  public static ObserveAllServicesUseCase provideObserveAllServicesUseCase(ServicesModule instance,
      ServiceScope serviceScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveAllServicesUseCase(serviceScope));
  }
}
