/*
 * Wraps the NewLoginViewModel key set flag in a Factory<Boolean>, with get() and provide() both
 * forwarding to KeyModule.provide(), which yields true.
 */
package com.dorrotra.android.ui.newauthentication.login;

import dagger.internal.Factory;

public final class NewLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Keeping the instance in a nested class delays its creation until create() is first called;
   * after that, create() returns the same object.
   */
  private static final class InstanceHolder {
    private static final NewLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
