/*
 * Fills the four injectable fields of an OngoingCallActivity from providers, keeping only the
 * providers and never the values. injectMembers asks each provider once per call and writes the
 * result into the activity. The switch account observer is set first through
 * CallActivity_MembersInjector, since that field belongs to the parent activity. The proximity
 * sensor manager, services manager and call notification manager follow through this class's
 * static setters.
 */
package com.dorrotra.android.ui.calling.ongoing;

import com.dorrotra.android.notification.CallNotificationManager;
import com.dorrotra.android.services.ServicesManager;
import com.dorrotra.android.ui.calling.CallActivity_MembersInjector;
import com.dorrotra.android.ui.calling.ProximitySensorManager;
import com.dorrotra.android.util.SwitchAccountObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OngoingCallActivity_MembersInjector implements MembersInjector<OngoingCallActivity> {
  private final Provider<SwitchAccountObserver> switchAccountObserverProvider;

  private final Provider<ProximitySensorManager> proximitySensorManagerProvider;

  private final Provider<ServicesManager> servicesManagerProvider;

  private final Provider<CallNotificationManager> callNotificationManagerProvider;

  /**
   * The constructor and create take providers in the same order that injectMembers uses them, so
   * callers must pass them in that order.
   */
  public OngoingCallActivity_MembersInjector(
      Provider<SwitchAccountObserver> switchAccountObserverProvider,
      Provider<ProximitySensorManager> proximitySensorManagerProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<CallNotificationManager> callNotificationManagerProvider) {
    this.switchAccountObserverProvider = switchAccountObserverProvider;
    this.proximitySensorManagerProvider = proximitySensorManagerProvider;
    this.servicesManagerProvider = servicesManagerProvider;
    this.callNotificationManagerProvider = callNotificationManagerProvider;
  }

  public static MembersInjector<OngoingCallActivity> create(
      Provider<SwitchAccountObserver> switchAccountObserverProvider,
      Provider<ProximitySensorManager> proximitySensorManagerProvider,
      Provider<ServicesManager> servicesManagerProvider,
      Provider<CallNotificationManager> callNotificationManagerProvider) {
    return new OngoingCallActivity_MembersInjector(switchAccountObserverProvider, proximitySensorManagerProvider, servicesManagerProvider, callNotificationManagerProvider);
  }

  @Override
  public void injectMembers(OngoingCallActivity instance) {
    // The parent-class field is set before the three subclass fields, and each provider is read
    // once per injectMembers call.
    CallActivity_MembersInjector.injectSwitchAccountObserver(instance, switchAccountObserverProvider.get());
    injectProximitySensorManager(instance, proximitySensorManagerProvider.get());
    injectServicesManager(instance, servicesManagerProvider.get());
    injectCallNotificationManager(instance, callNotificationManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly with no null check, so a provider that returns
   * null leaves that field null. The setters can also be called on their own without a provider.
   */
  public static void injectProximitySensorManager(OngoingCallActivity instance,
      ProximitySensorManager proximitySensorManager) {
    instance.proximitySensorManager = proximitySensorManager;
  }

  public static void injectServicesManager(OngoingCallActivity instance,
      ServicesManager servicesManager) {
    instance.servicesManager = servicesManager;
  }

  public static void injectCallNotificationManager(OngoingCallActivity instance,
      CallNotificationManager callNotificationManager) {
    instance.callNotificationManager = callNotificationManager;
  }
}
