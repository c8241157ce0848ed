/*
 * Creates ProximitySensorManager from an Android context, the current session use case, CoreLogic
 * and an application coroutine scope. get() resolves the context and the scope at once. It wraps
 * the session use case and CoreLogic as Lazy values, which are built only when the manager first
 * asks for them. create wires the four providers, and newInstance takes values already resolved.
 */
package com.dorrotra.android.ui.calling;

import android.content.Context;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProximitySensorManager_Factory implements Factory<ProximitySensorManager> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentSessionUseCase> currentSessionProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<CoroutineScope> appCoroutineScopeProvider;

  public ProximitySensorManager_Factory(Provider<Context> contextProvider,
      Provider<CurrentSessionUseCase> currentSessionProvider, Provider<CoreLogic> coreLogicProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.currentSessionProvider = currentSessionProvider;
    this.coreLogicProvider = coreLogicProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
  }

  @Override
  public ProximitySensorManager get() {
    // DoubleCheck.lazy wraps a provider so that the first get() on the Lazy calls the provider and
    // later calls return that same object, with thread-safe initialisation. Each call here makes
    // new Lazy wrappers, so two managers never share one cache.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(currentSessionProvider), DoubleCheck.lazy(coreLogicProvider), appCoroutineScopeProvider.get());
  }

  public static ProximitySensorManager_Factory create(Provider<Context> contextProvider,
      Provider<CurrentSessionUseCase> currentSessionProvider, Provider<CoreLogic> coreLogicProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider) {
    return new ProximitySensorManager_Factory(contextProvider, currentSessionProvider, coreLogicProvider, appCoroutineScopeProvider);
  }

  public static ProximitySensorManager newInstance(Context context,
      Lazy<CurrentSessionUseCase> currentSession, Lazy<CoreLogic> coreLogic,
      CoroutineScope appCoroutineScope) {
    return new ProximitySensorManager(context, currentSession, coreLogic, appCoroutineScope);
  }
}
