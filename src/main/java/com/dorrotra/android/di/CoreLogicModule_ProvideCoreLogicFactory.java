/*
 * Supplies CoreLogic from a CoreLogicModule instance, given a Context, KaliumConfigs and
 * UserAgentProvider. Each dependency is held as a Provider and resolved only when get() runs, then
 * passed to the module.
 */
package com.dorrotra.android.di;

import android.content.Context;

import com.dorrotra.android.util.UserAgentProvider;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.featureFlags.KaliumConfigs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLogicModule_ProvideCoreLogicFactory implements Factory<CoreLogic> {
  /**
   * The module object is stored because provideCoreLogic is called on a CoreLogicModule instance.
   */
  private final CoreLogicModule module;

  private final Provider<Context> contextProvider;

  private final Provider<KaliumConfigs> kaliumConfigsProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  public CoreLogicModule_ProvideCoreLogicFactory(CoreLogicModule module,
      Provider<Context> contextProvider, Provider<KaliumConfigs> kaliumConfigsProvider,
      Provider<UserAgentProvider> userAgentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.kaliumConfigsProvider = kaliumConfigsProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public CoreLogic get() {
    // All three providers are resolved on every call, in the order context, configs, then user
    // agent, before the module builds the result.
    return provideCoreLogic(module, contextProvider.get(), kaliumConfigsProvider.get(), userAgentProvider.get());
  }

  public static CoreLogicModule_ProvideCoreLogicFactory create(CoreLogicModule module,
      Provider<Context> contextProvider, Provider<KaliumConfigs> kaliumConfigsProvider,
      Provider<UserAgentProvider> userAgentProvider) {
    return new CoreLogicModule_ProvideCoreLogicFactory(module, contextProvider, kaliumConfigsProvider, userAgentProvider);
  }

  /**
   * Callers that already hold the module and all three inputs can use this directly.
   */
  public static CoreLogic provideCoreLogic(CoreLogicModule instance, Context context,
      KaliumConfigs kaliumConfigs, UserAgentProvider userAgentProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreLogic(context, kaliumConfigs, userAgentProvider));
  }
}
