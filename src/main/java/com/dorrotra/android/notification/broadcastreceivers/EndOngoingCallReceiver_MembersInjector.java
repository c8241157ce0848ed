/*
 * Fills the four dependency fields of an EndOngoingCallReceiver by direct assignment. The
 * constructor or create stores one Provider per dependency, and injectMembers calls get on each
 * one and hands the result to the matching static inject method, which writes the receiver's
 * field. Each static method can also be called alone to set a single field. Providers are queried
 * only inside injectMembers, so every injection takes whatever instances the providers return at
 * that moment.
 */
package com.dorrotra.android.notification.broadcastreceivers;

import com.dorrotra.android.di.ApplicationScope;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class EndOngoingCallReceiver_MembersInjector implements MembersInjector<EndOngoingCallReceiver> {
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<QualifiedIdMapper> qualifiedIdMapperProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until injectMembers
   * runs.
   */
  public EndOngoingCallReceiver_MembersInjector(Provider<CoreLogic> coreLogicProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.qualifiedIdMapperProvider = qualifiedIdMapperProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<EndOngoingCallReceiver> create(
      Provider<CoreLogic> coreLogicProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new EndOngoingCallReceiver_MembersInjector(coreLogicProvider, dispatcherProvider, qualifiedIdMapperProvider, coroutineScopeProvider);
  }

  /**
   * Fields are set in a fixed order: core logic, dispatcher provider, id mapper, coroutine scope.
   * If a provider's get throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(EndOngoingCallReceiver instance) {
    injectCoreLogic(instance, coreLogicProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectQualifiedIdMapper(instance, qualifiedIdMapperProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static void injectCoreLogic(EndOngoingCallReceiver instance, CoreLogic coreLogic) {
    instance.coreLogic = coreLogic;
  }

  public static void injectDispatcherProvider(EndOngoingCallReceiver instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectQualifiedIdMapper(EndOngoingCallReceiver instance,
      QualifiedIdMapper qualifiedIdMapper) {
    instance.qualifiedIdMapper = qualifiedIdMapper;
  }

  /**
   * Stores the scope exactly as given, with no null check.
   */
  @ApplicationScope
  public static void injectCoroutineScope(EndOngoingCallReceiver instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
