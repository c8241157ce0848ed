/*
 * Builds StartCallUseCase instances for Dagger. Each request takes the current CallsScope from its
 * provider and passes it, with the CallsModule instance, to provideStartCallUseCase.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.call.CallsScope;
import com.dorrotra.kalium.logic.feature.call.usecase.StartCallUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallsModule_ProvideStartCallUseCaseFactory implements Factory<StartCallUseCase> {
  /**
   * The module instance is held and reused for every request; only the scope is fetched on each
   * call.
   */
  private final CallsModule module;

  private final Provider<CallsScope> callsScopeProvider;

  public CallsModule_ProvideStartCallUseCaseFactory(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    this.module = module;
    this.callsScopeProvider = callsScopeProvider;
  }

  @Override
  public StartCallUseCase get() {
    return provideStartCallUseCase(module, callsScopeProvider.get());
  }

  /**
   * Wraps the constructor, which stores both arguments as given without checking them for null.
   */
  public static CallsModule_ProvideStartCallUseCaseFactory create(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    return new CallsModule_ProvideStartCallUseCaseFactory(module, callsScopeProvider);
  }

  public static StartCallUseCase provideStartCallUseCase(CallsModule instance,
      CallsScope callsScope) {
    // A null from the module method ends here in a NullPointerException instead of reaching the
    // place that asked for the use case.
    return Preconditions.checkNotNullFromProvides(instance.provideStartCallUseCase(callsScope));
  }
}
