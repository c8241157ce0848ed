/*
 * Fills the injectable fields of a StartingCallActivity from two providers. Each injectMembers
 * call takes one value from each provider and writes it into the activity. The field declared on
 * the parent activity is set through CallActivity_MembersInjector, and the proximity sensor field
 * through this class's own static setter.
 */
package com.dorrotra.android.ui.calling;

import com.dorrotra.android.util.SwitchAccountObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartingCallActivity_MembersInjector implements MembersInjector<StartingCallActivity> {
  private final Provider<SwitchAccountObserver> switchAccountObserverProvider;

  private final Provider<ProximitySensorManager> proximitySensorManagerProvider;

  public StartingCallActivity_MembersInjector(
      Provider<SwitchAccountObserver> switchAccountObserverProvider,
      Provider<ProximitySensorManager> proximitySensorManagerProvider) {
    this.switchAccountObserverProvider = switchAccountObserverProvider;
    this.proximitySensorManagerProvider = proximitySensorManagerProvider;
  }

  public static MembersInjector<StartingCallActivity> create(
      Provider<SwitchAccountObserver> switchAccountObserverProvider,
      Provider<ProximitySensorManager> proximitySensorManagerProvider) {
    return new StartingCallActivity_MembersInjector(switchAccountObserverProvider, proximitySensorManagerProvider);
  }

  @Override
  public void injectMembers(StartingCallActivity instance) {
    // The parent activity's field is set before the subclass field. Because the providers are
    // asked again on every call, the activity gets whatever each provider returns at that moment.
    CallActivity_MembersInjector.injectSwitchAccountObserver(instance, switchAccountObserverProvider.get());
    injectProximitySensorManager(instance, proximitySensorManagerProvider.get());
  }

  /**
   * This setter is static and takes the value directly, so the field can be assigned without an
   * injector instance, in the same way as the parent's helper above. It assigns the argument as
   * is, with no null check.
   */
  public static void injectProximitySensorManager(StartingCallActivity instance,
      ProximitySensorManager proximitySensorManager) {
    instance.proximitySensorManager = proximitySensorManager;
  }
}
