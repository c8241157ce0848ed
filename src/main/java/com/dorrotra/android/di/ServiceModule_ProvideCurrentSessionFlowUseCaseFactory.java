/*
 * Supplies a CurrentSessionFlowUseCase by taking a CoreLogic from its provider and passing it to
 * ServiceModule.provideCurrentSessionFlowUseCase. The constructor, create() and get() all lead to
 * the same static helper, so every route shares one null check.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.session.CurrentSessionFlowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideCurrentSessionFlowUseCaseFactory implements Factory<CurrentSessionFlowUseCase> {
  private final ServiceModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public ServiceModule_ProvideCurrentSessionFlowUseCaseFactory(ServiceModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public CurrentSessionFlowUseCase get() {
    // A CoreLogic is fetched on every call and no result is kept here, so each get() runs the
    // module method again.
    return provideCurrentSessionFlowUseCase(module, coreLogicProvider.get());
  }

  public static ServiceModule_ProvideCurrentSessionFlowUseCaseFactory create(ServiceModule module,
      Provider<CoreLogic> coreLogicProvider) {
    return new ServiceModule_ProvideCurrentSessionFlowUseCaseFactory(module, coreLogicProvider);
  }

  public static CurrentSessionFlowUseCase provideCurrentSessionFlowUseCase(ServiceModule instance,
      CoreLogic coreLogic) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentSessionFlowUseCase(coreLogic));
  }
}
