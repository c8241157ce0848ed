/*
 * Serves KeyModule's constant true as a Dagger Factory, where get() boxes the result of the static
 * provide, which only forwards to the module.
 */
package com.dorrotra.android.ui.authentication.create.email;

import dagger.internal.Factory;

public final class CreateAccountEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateAccountEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateAccountEmailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single factory is built lazily on the first create() call, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CreateAccountEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAccountEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
