/*
 * Supplies the constant true from KeyModule.provide as a Dagger Factory of Boolean, and create()
 * always returns the same shared instance.
 */
package com.dorrotra.android.ui.authentication.create.details;

import dagger.internal.Factory;

public final class CreateAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateAccountDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holding the instance in a nested class delays its construction until create() first runs,
     * and JVM class initialisation makes that one-time creation thread-safe.
     */
    private static final CreateAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
