/*
 * Produces KaliumConfigs from a Context by delegating to the module's provideKaliumConfigs. get()
 * reads the Context from its provider on each call. The static methods allow either building the
 * factory or calling the module directly.
 */
package com.dorrotra.android.di;

import android.content.Context;

import com.dorrotra.kalium.logic.featureFlags.KaliumConfigs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KaliumConfigsModule_ProvideKaliumConfigsFactory implements Factory<KaliumConfigs> {
  private final KaliumConfigsModule module;

  private final Provider<Context> contextProvider;

  public KaliumConfigsModule_ProvideKaliumConfigsFactory(KaliumConfigsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KaliumConfigs get() {
    // No caching: two get() calls mean two Context lookups and two module calls.
    return provideKaliumConfigs(module, contextProvider.get());
  }

  public static KaliumConfigsModule_ProvideKaliumConfigsFactory create(KaliumConfigsModule module,
      Provider<Context> contextProvider) {
    return new KaliumConfigsModule_ProvideKaliumConfigsFactory(module, contextProvider);
  }

  public static KaliumConfigs provideKaliumConfigs(KaliumConfigsModule instance, Context context) {
    // A null KaliumConfigs makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideKaliumConfigs(context));
  }
}
