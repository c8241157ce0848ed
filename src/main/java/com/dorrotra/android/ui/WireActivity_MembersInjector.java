/*
 * Fills the dependency fields of an already constructed WireActivity from four stored providers.
 * injectMembers resolves three of them immediately and wraps LockCodeTimeManager in
 * DoubleCheck.lazy. It then hands each value to a static setter that assigns the activity's field
 * directly, and these setters can also be called one at a time.
 */
package com.dorrotra.android.ui;

import com.dorrotra.android.navigation.LoginTypeSelector;
import com.dorrotra.android.ui.home.appLock.LockCodeTimeManager;
import com.dorrotra.android.util.CurrentScreenManager;
import com.dorrotra.android.util.SwitchAccountObserver;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WireActivity_MembersInjector implements MembersInjector<WireActivity> {
  private final Provider<CurrentScreenManager> currentScreenManagerProvider;

  private final Provider<LockCodeTimeManager> lockCodeTimeManagerProvider;

  private final Provider<SwitchAccountObserver> switchAccountObserverProvider;

  private final Provider<LoginTypeSelector> loginTypeSelectorProvider;

  public WireActivity_MembersInjector(Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<LockCodeTimeManager> lockCodeTimeManagerProvider,
      Provider<SwitchAccountObserver> switchAccountObserverProvider,
      Provider<LoginTypeSelector> loginTypeSelectorProvider) {
    this.currentScreenManagerProvider = currentScreenManagerProvider;
    this.lockCodeTimeManagerProvider = lockCodeTimeManagerProvider;
    this.switchAccountObserverProvider = switchAccountObserverProvider;
    this.loginTypeSelectorProvider = loginTypeSelectorProvider;
  }

  /**
   * Returns a new injector on every call; no injector instance is cached.
   */
  public static MembersInjector<WireActivity> create(
      Provider<CurrentScreenManager> currentScreenManagerProvider,
      Provider<LockCodeTimeManager> lockCodeTimeManagerProvider,
      Provider<SwitchAccountObserver> switchAccountObserverProvider,
      Provider<LoginTypeSelector> loginTypeSelectorProvider) {
    return new WireActivity_MembersInjector(currentScreenManagerProvider, lockCodeTimeManagerProvider, switchAccountObserverProvider, loginTypeSelectorProvider);
  }

  /**
   * Each call resolves from the providers again, so two injected activities get separate Lazy
   * wrappers. The LockCodeTimeManager is created only when the activity first calls get() on its
   * wrapper and is reused after that.
   */
  @Override
  public void injectMembers(WireActivity instance) {
    injectCurrentScreenManager(instance, currentScreenManagerProvider.get());
    injectLockCodeTimeManager(instance, DoubleCheck.lazy(lockCodeTimeManagerProvider));
    injectSwitchAccountObserver(instance, switchAccountObserverProvider.get());
    injectLoginTypeSelector(instance, loginTypeSelectorProvider.get());
  }

  public static void injectCurrentScreenManager(WireActivity instance,
      CurrentScreenManager currentScreenManager) {
    // These setters write the fields directly, so the fields in WireActivity cannot be private;
    // they must be visible to this package.
    instance.currentScreenManager = currentScreenManager;
  }

  public static void injectLockCodeTimeManager(WireActivity instance,
      Lazy<LockCodeTimeManager> lockCodeTimeManager) {
    instance.lockCodeTimeManager = lockCodeTimeManager;
  }

  public static void injectSwitchAccountObserver(WireActivity instance,
      SwitchAccountObserver switchAccountObserver) {
    instance.switchAccountObserver = switchAccountObserver;
  }

  public static void injectLoginTypeSelector(WireActivity instance,
      LoginTypeSelector loginTypeSelector) {
    instance.loginTypeSelector = loginTypeSelector;
  }
}
