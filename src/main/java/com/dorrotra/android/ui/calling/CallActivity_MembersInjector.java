/*
 * Fills the switchAccountObserver field of a CallActivity from a provider. injectMembers fetches
 * one observer per call and writes it through the static injectSwitchAccountObserver, which can
 * also be called directly with an existing observer.
 */
package com.dorrotra.android.ui.calling;

import com.dorrotra.android.util.SwitchAccountObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallActivity_MembersInjector implements MembersInjector<CallActivity> {
  private final Provider<SwitchAccountObserver> switchAccountObserverProvider;

  public CallActivity_MembersInjector(
      Provider<SwitchAccountObserver> switchAccountObserverProvider) {
    this.switchAccountObserverProvider = switchAccountObserverProvider;
  }

  @Override
  public void injectMembers(CallActivity instance) {
    injectSwitchAccountObserver(instance, switchAccountObserverProvider.get());
  }

  public static MembersInjector<CallActivity> create(
      Provider<SwitchAccountObserver> switchAccountObserverProvider) {
    return new CallActivity_MembersInjector(switchAccountObserverProvider);
  }

  public static void injectSwitchAccountObserver(CallActivity instance,
      SwitchAccountObserver switchAccountObserver) {
    // This is a direct field write, so the field cannot be private; any earlier value is
    // overwritten.
    instance.switchAccountObserver = switchAccountObserver;
  }
}
