/*
 * Serves the summary KeyModule's true value as a Dagger Factory, where get() boxes what the static
 * provide forwards from the module.
 */
package com.dorrotra.android.ui.authentication.create.summary;

import dagger.internal.Factory;

public final class CreateAccountSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateAccountSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateAccountSummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single factory is built on the first create() call, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CreateAccountSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAccountSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
