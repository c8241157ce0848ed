/*
 * Supplies LoginSSOViewModel's key-set entry as a Factory of Boolean. get and provide both
 * delegate to KeyModule.provide, returning true. create always hands back the one instance held by
 * a nested holder class, which is initialized on first use.
 */
package com.dorrotra.android.ui.authentication.login.sso;

import dagger.internal.Factory;

public final class LoginSSOViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginSSOViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginSSOViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoginSSOViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginSSOViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
