/*
 * Supplies FlipToBackCameraUseCase by taking a CallsScope from its provider on get() and passing
 * it to the module, then null-checking the returned use case.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.call.CallsScope;
import com.dorrotra.kalium.logic.feature.call.usecase.FlipToBackCameraUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallsModule_ProvideFlipToBackCameraUseCaseFactory implements Factory<FlipToBackCameraUseCase> {
  private final CallsModule module;

  /**
   * Only stored by the constructor; it is read for the first time when get() runs.
   */
  private final Provider<CallsScope> callsScopeProvider;

  public CallsModule_ProvideFlipToBackCameraUseCaseFactory(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    this.module = module;
    this.callsScopeProvider = callsScopeProvider;
  }

  @Override
  public FlipToBackCameraUseCase get() {
    // Both the provider and the module are called again on each get(), so two calls may yield
    // different instances.
    return provideFlipToBackCameraUseCase(module, callsScopeProvider.get());
  }

  public static CallsModule_ProvideFlipToBackCameraUseCaseFactory create(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    return new CallsModule_ProvideFlipToBackCameraUseCaseFactory(module, callsScopeProvider);
  }

  public static FlipToBackCameraUseCase provideFlipToBackCameraUseCase(CallsModule instance,
      CallsScope callsScope) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFlipToBackCameraUseCase(callsScope));
  }
}
