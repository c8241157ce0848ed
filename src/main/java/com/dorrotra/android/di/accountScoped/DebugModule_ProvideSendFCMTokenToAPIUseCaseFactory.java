/*
 * Builds a SendFCMTokenUseCase through DebugModule: get() resolves a DebugScope from the provider,
 * and the static helper calls provideSendFCMTokenToAPIUseCase on the module, throwing a
 * NullPointerException if the module returns null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.debug.DebugScope;
import com.dorrotra.kalium.logic.feature.notificationToken.SendFCMTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugModule_ProvideSendFCMTokenToAPIUseCaseFactory implements Factory<SendFCMTokenUseCase> {
  private final DebugModule module;

  /**
   * Read only inside get(), so no DebugScope is needed until a use case is requested.
   */
  private final Provider<DebugScope> debugScopeProvider;

  public DebugModule_ProvideSendFCMTokenToAPIUseCaseFactory(DebugModule module,
      Provider<DebugScope> debugScopeProvider) {
    this.module = module;
    this.debugScopeProvider = debugScopeProvider;
  }

  @Override
  public SendFCMTokenUseCase get() {
    // Each call resolves the scope again; no result is cached here.
    return provideSendFCMTokenToAPIUseCase(module, debugScopeProvider.get());
  }

  public static DebugModule_ProvideSendFCMTokenToAPIUseCaseFactory create(DebugModule module,
      Provider<DebugScope> debugScopeProvider) {
    return new DebugModule_ProvideSendFCMTokenToAPIUseCaseFactory(module, debugScopeProvider);
  }

  public static SendFCMTokenUseCase provideSendFCMTokenToAPIUseCase(DebugModule instance,
      DebugScope debugScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendFCMTokenToAPIUseCase(debugScope));
  }
}
