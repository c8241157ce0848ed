/*
 * Fills the five dependency fields of an IncomingCallActionReceiver. It holds the same four
 * providers as the end-call injector and adds a CallNotificationManager. The constructor or create
 * only records the providers. injectMembers asks each provider for a value and passes it to a
 * static inject method that assigns the receiver's field, and those static methods can also be
 * called one at a time. Because get runs on every injection, each receiver gets whatever the
 * providers return then, whether that is a shared or a fresh instance.
 */
package com.dorrotra.android.notification.broadcastreceivers;

import com.dorrotra.android.di.ApplicationScope;
import com.dorrotra.android.notification.CallNotificationManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class IncomingCallActionReceiver_MembersInjector implements MembersInjector<IncomingCallActionReceiver> {
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<QualifiedIdMapper> qualifiedIdMapperProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * This is the only dependency this receiver has beyond the common four, so a change to the
   * shared set must leave this provider in the last constructor position.
   */
  private final Provider<CallNotificationManager> callNotificationManagerProvider;

  /**
   * Parameter order matters: callers pass providers by position, and here the notification manager
   * comes last.
   */
  public IncomingCallActionReceiver_MembersInjector(Provider<CoreLogic> coreLogicProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CallNotificationManager> callNotificationManagerProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.qualifiedIdMapperProvider = qualifiedIdMapperProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.callNotificationManagerProvider = callNotificationManagerProvider;
  }

  /**
   * Does the same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<IncomingCallActionReceiver> create(
      Provider<CoreLogic> coreLogicProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CallNotificationManager> callNotificationManagerProvider) {
    return new IncomingCallActionReceiver_MembersInjector(coreLogicProvider, dispatcherProvider, qualifiedIdMapperProvider, coroutineScopeProvider, callNotificationManagerProvider);
  }

  /**
   * Assigns core logic, dispatcher provider, id mapper, scope, then notification manager. An
   * exception from any get stops the sequence and leaves the later fields as they were.
   */
  @Override
  public void injectMembers(IncomingCallActionReceiver instance) {
    injectCoreLogic(instance, coreLogicProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectQualifiedIdMapper(instance, qualifiedIdMapperProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectCallNotificationManager(instance, callNotificationManagerProvider.get());
  }

  public static void injectCoreLogic(IncomingCallActionReceiver instance, CoreLogic coreLogic) {
    instance.coreLogic = coreLogic;
  }

  public static void injectDispatcherProvider(IncomingCallActionReceiver instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectQualifiedIdMapper(IncomingCallActionReceiver instance,
      QualifiedIdMapper qualifiedIdMapper) {
    instance.qualifiedIdMapper = qualifiedIdMapper;
  }

  /**
   * Stores the scope as given, with no check.
   */
  @ApplicationScope
  public static void injectCoroutineScope(IncomingCallActionReceiver instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  /**
   * Assigns the field directly, so a null passed here is stored unchanged.
   */
  public static void injectCallNotificationManager(IncomingCallActionReceiver instance,
      CallNotificationManager callNotificationManager) {
    instance.callNotificationManager = callNotificationManager;
  }
}
