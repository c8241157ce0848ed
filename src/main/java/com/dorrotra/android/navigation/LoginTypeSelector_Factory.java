/*
 * Supplies LoginTypeSelector objects through the Dagger Factory interface from a CoreLogic
 * provider and a Boolean provider for the useNewLoginForDefaultBackend flag. get resolves both and
 * constructs a new selector each time.
 */
package com.dorrotra.android.navigation;

import com.dorrotra.kalium.logic.CoreLogic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginTypeSelector_Factory implements Factory<LoginTypeSelector> {
  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * newInstance unboxes this value to boolean, so this provider must not return null, or get
   * throws NullPointerException.
   */
  private final Provider<Boolean> useNewLoginForDefaultBackendProvider;

  public LoginTypeSelector_Factory(Provider<CoreLogic> coreLogicProvider,
      Provider<Boolean> useNewLoginForDefaultBackendProvider) {
    this.coreLogicProvider = coreLogicProvider;
    this.useNewLoginForDefaultBackendProvider = useNewLoginForDefaultBackendProvider;
  }

  @Override
  public LoginTypeSelector get() {
    // The flag is read on every call, so a provider that returns different values can yield
    // selectors configured differently.
    return newInstance(coreLogicProvider.get(), useNewLoginForDefaultBackendProvider.get());
  }

  public static LoginTypeSelector_Factory create(Provider<CoreLogic> coreLogicProvider,
      Provider<Boolean> useNewLoginForDefaultBackendProvider) {
    return new LoginTypeSelector_Factory(coreLogicProvider, useNewLoginForDefaultBackendProvider);
  }

  public static LoginTypeSelector newInstance(CoreLogic coreLogic,
      boolean useNewLoginForDefaultBackend) {
    return new LoginTypeSelector(coreLogic, useNewLoginForDefaultBackend);
  }
}
