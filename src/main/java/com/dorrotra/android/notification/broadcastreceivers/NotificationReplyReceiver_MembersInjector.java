/*
 * Fills three fields of a NotificationReplyReceiver: core logic, a dispatcher provider and a
 * qualified id mapper. The providers are stored at construction and read only when injectMembers
 * runs. That method forwards each value to a static setter that assigns the field directly. Unlike
 * the call-related injectors here, it sets no coroutine scope.
 */
package com.dorrotra.android.notification.broadcastreceivers;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationReplyReceiver_MembersInjector implements MembersInjector<NotificationReplyReceiver> {
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<QualifiedIdMapper> qualifiedIdMapperProvider;

  /**
   * Only records the providers; nothing is resolved until injection.
   */
  public NotificationReplyReceiver_MembersInjector(Provider<CoreLogic> coreLogicProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.qualifiedIdMapperProvider = qualifiedIdMapperProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<NotificationReplyReceiver> create(
      Provider<CoreLogic> coreLogicProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<QualifiedIdMapper> qualifiedIdMapperProvider) {
    return new NotificationReplyReceiver_MembersInjector(coreLogicProvider, dispatcherProvider, qualifiedIdMapperProvider);
  }

  /**
   * Assigns fields in declaration order. A provider that throws leaves any later field unassigned,
   * and the earlier assignments are not rolled back.
   */
  @Override
  public void injectMembers(NotificationReplyReceiver instance) {
    injectCoreLogic(instance, coreLogicProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectQualifiedIdMapper(instance, qualifiedIdMapperProvider.get());
  }

  public static void injectCoreLogic(NotificationReplyReceiver instance, CoreLogic coreLogic) {
    instance.coreLogic = coreLogic;
  }

  public static void injectDispatcherProvider(NotificationReplyReceiver instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The mapper is written as given, with no null check.
   */
  public static void injectQualifiedIdMapper(NotificationReplyReceiver instance,
      QualifiedIdMapper qualifiedIdMapper) {
    instance.qualifiedIdMapper = qualifiedIdMapper;
  }
}
