/*
 * Supplies CallNotificationManager objects through the Dagger Factory interface, combining a
 * Context, a DispatcherProvider, a CallNotificationBuilder and the CoreLogic, each held behind its
 * own Provider. create only stores the providers. get resolves all four in constructor order and
 * passes them to newInstance, so each call creates a new manager, and possibly a new builder from
 * the builder provider.
 */
package com.dorrotra.android.notification;

import android.content.Context;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallNotificationManager_Factory implements Factory<CallNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Resolved on each get, so when this provider is backed by CallNotificationBuilder_Factory, each
   * manager receives its own new builder.
   */
  private final Provider<CallNotificationBuilder> builderProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  public CallNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CallNotificationBuilder> builderProvider,
      Provider<CoreLogic> coreLogicProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.builderProvider = builderProvider;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public CallNotificationManager get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get(), builderProvider.get(), coreLogicProvider.get());
  }

  public static CallNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CallNotificationBuilder> builderProvider,
      Provider<CoreLogic> coreLogicProvider) {
    return new CallNotificationManager_Factory(contextProvider, dispatcherProvider, builderProvider, coreLogicProvider);
  }

  public static CallNotificationManager newInstance(Context context,
      DispatcherProvider dispatcherProvider, CallNotificationBuilder builder,
      CoreLogic coreLogic) {
    // The parameter order here must stay in step with get and the constructor. All four are
    // reference types, so no unboxing occurs.
    return new CallNotificationManager(context, dispatcherProvider, builder, coreLogic);
  }
}
