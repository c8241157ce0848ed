/*
 * Supplies the constant true from KeyModule.provide as a Dagger Factory of Boolean, handing out
 * one shared instance from create().
 */
package com.dorrotra.android.ui.authentication.create.code;

import dagger.internal.Factory;

public final class CreateAccountCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateAccountCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateAccountCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder is initialised only when create() first reads INSTANCE, so the instance is
     * built lazily and JVM class loading keeps that thread-safe.
     */
    private static final CreateAccountCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAccountCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
