/*
 * Supplies WireNotificationManager objects through the Dagger Factory interface from eight
 * providers: the CoreLogic, the current screen tracker, the message and call notification
 * managers, the sync lifecycle and services managers, the dispatchers and the PingRinger. create
 * and the constructor only store the providers. get resolves all eight in constructor order and
 * passes them to newInstance, which calls the constructor, so each get builds a new top-level
 * manager. When the two notification manager providers are wired to their own factories, one get
 * can trigger a chain of further constructions.
 */
package com.dorrotra.android.notification;

import com.dorrotra.android.media.PingRinger;
import com.dorrotra.android.services.ServicesManager;
import com.dorrotra.android.util.CurrentScreenManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.android.util.lifecycle.SyncLifecycleManager;
import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WireNotificationManager_Factory implements Factory<WireNotificationManager> {
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<CurrentScreenManager> currentScreenManagerProvider;

  /**
   * If this provider is MessageNotificationManager_Factory, each get here also builds a new
   * message manager with its own resolved Context, compat wrapper, NotificationManager and
   * LockCodeTimeManager.
   */
  private final Provider<MessageNotificationManager> messagesNotificationManagerProvider;

  /**
   * The same holds for calls: resolving this may construct a CallNotificationManager and, through
   * it, a CallNotificationBuilder.
   */
  private final Provider<CallNotificationManager> callNotificationManagerProvider;

  private final Provider<SyncLifecycleManager> syncLifecycleManagerProvider;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PingRinger> pingRingerProvider;

  public WireNotificationManager_Factory(Provider<CoreLogic> coreLogicProvider,
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<MessageNotificationManager> messagesNotificationManagerProvider,
      Provider<CallNotificationManager> callNotificationManagerProvider,
      Provider<SyncLifecycleManager> syncLifecycleManagerProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<PingRinger> pingRingerProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.currentScreenManagerProvider = currentScreenManagerProvider;
    this.messagesNotificationManagerProvider = messagesNotificationManagerProvider;
    this.callNotificationManagerProvider = callNotificationManagerProvider;
    this.syncLifecycleManagerProvider = syncLifecycleManagerProvider;
    this.servicesManagerProvider = servicesManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.pingRingerProvider = pingRingerProvider;
  }

  @Override
  public WireNotificationManager get() {
    // The eight provider calls run in a fixed order, and the first one to throw aborts the rest. A
    // successful run returns a manager that no other caller has received.
    return newInstance(coreLogicProvider.get(), currentScreenManagerProvider.get(), messagesNotificationManagerProvider.get(), callNotificationManagerProvider.get(), syncLifecycleManagerProvider.get(), servicesManagerProvider.get(), dispatcherProvider.get(), pingRingerProvider.get());
  }

  public static WireNotificationManager_Factory create(Provider<CoreLogic> coreLogicProvider,
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<MessageNotificationManager> messagesNotificationManagerProvider,
      Provider<CallNotificationManager> callNotificationManagerProvider,
      Provider<SyncLifecycleManager> syncLifecycleManagerProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<PingRinger> pingRingerProvider) {
    return new WireNotificationManager_Factory(coreLogicProvider, currentScreenManagerProvider, messagesNotificationManagerProvider, callNotificationManagerProvider, syncLifecycleManagerProvider, servicesManagerProvider, dispatcherProvider, pingRingerProvider);
  }

  /**
   * Each parameter has a distinct type, so an ordering mismatch between get, this method and the
   * constructor fails to compile rather than passing the wrong objects.
   */
  public static WireNotificationManager newInstance(CoreLogic coreLogic,
      CurrentScreenManager currentScreenManager,
      MessageNotificationManager messagesNotificationManager,
      CallNotificationManager callNotificationManager,
      SyncLifecycleManager syncLifecycleManager, ServicesManager servicesManager,
      DispatcherProvider dispatcherProvider, PingRinger pingRinger) {
    return new WireNotificationManager(coreLogic, currentScreenManager, messagesNotificationManager, callNotificationManager, syncLifecycleManager, servicesManager, dispatcherProvider, pingRinger);
  }
}
