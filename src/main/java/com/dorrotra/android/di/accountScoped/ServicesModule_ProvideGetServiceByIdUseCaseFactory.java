/*
 * Supplies a GetServiceByIdUseCase by taking a ServiceScope from its provider and passing it to
 * ServicesModule.provideGetServiceByIdUseCase. create() just calls the constructor, and get()
 * delegates to the static method.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.service.GetServiceByIdUseCase;
import com.dorrotra.kalium.logic.feature.service.ServiceScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideGetServiceByIdUseCaseFactory implements Factory<GetServiceByIdUseCase> {
  private final ServicesModule module;

  private final Provider<ServiceScope> serviceScopeProvider;

  public ServicesModule_ProvideGetServiceByIdUseCaseFactory(ServicesModule module,
      Provider<ServiceScope> serviceScopeProvider) {
    this.module = module;
    this.serviceScopeProvider = serviceScopeProvider;
  }

  /**
   * No memoisation in this class: every call fetches serviceScopeProvider again and runs the
   * module method afresh.
   */
  @Override
  public GetServiceByIdUseCase get() {
    return provideGetServiceByIdUseCase(module, serviceScopeProvider.get());
  }

  public static ServicesModule_ProvideGetServiceByIdUseCaseFactory create(ServicesModule module,
      Provider<ServiceScope> serviceScopeProvider) {
    return new ServicesModule_ProvideGetServiceByIdUseCaseFactory(module, serviceScopeProvider);
  }

  /**
   * checkNotNullFromProvides guards the module result and throws NullPointerException instead of
   * returning null.
   */
  public static GetServiceByIdUseCase provideGetServiceByIdUseCase(ServicesModule instance,
      ServiceScope serviceScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetServiceByIdUseCase(serviceScope));
  }
}
