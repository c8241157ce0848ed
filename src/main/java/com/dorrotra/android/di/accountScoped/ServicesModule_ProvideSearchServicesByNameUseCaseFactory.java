/*
 * Yields a SearchServicesByNameUseCase by handing the ServiceScope from its provider to
 * ServicesModule.provideSearchServicesByNameUseCase. The factory stores only the module and that
 * provider, and both get() and the static helper end in the module call.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.service.SearchServicesByNameUseCase;
import com.dorrotra.kalium.logic.feature.service.ServiceScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideSearchServicesByNameUseCaseFactory implements Factory<SearchServicesByNameUseCase> {
  private final ServicesModule module;

  private final Provider<ServiceScope> serviceScopeProvider;

  public ServicesModule_ProvideSearchServicesByNameUseCaseFactory(ServicesModule module,
      Provider<ServiceScope> serviceScopeProvider) {
    this.module = module;
    this.serviceScopeProvider = serviceScopeProvider;
  }

  /**
   * Every call asks serviceScopeProvider again and repeats the module call, with no caching here.
   */
  @Override
  public SearchServicesByNameUseCase get() {
    return provideSearchServicesByNameUseCase(module, serviceScopeProvider.get());
  }

  public static ServicesModule_ProvideSearchServicesByNameUseCaseFactory create(
      ServicesModule module, Provider<ServiceScope> serviceScopeProvider) {
    return new ServicesModule_ProvideSearchServicesByNameUseCaseFactory(module, serviceScopeProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null module result by throwing NullPointerException.
   */
  public static SearchServicesByNameUseCase provideSearchServicesByNameUseCase(
      ServicesModule instance, ServiceScope serviceScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchServicesByNameUseCase(serviceScope));
  }
}
