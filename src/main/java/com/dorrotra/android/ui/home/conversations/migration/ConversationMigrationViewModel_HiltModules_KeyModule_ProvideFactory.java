/*
 * Dagger Factory that returns KeyModule.provide as a boxed Boolean, with one lazily created shared
 * instance.
 */
package com.dorrotra.android.ui.home.conversations.migration;

import dagger.internal.Factory;

public final class ConversationMigrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to the static method, so every call yields true.
    return provide();
  }

  public static ConversationMigrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder-class idiom: INSTANCE is built once when InstanceHolder is first initialized, which
    // the JVM makes thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConversationMigrationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ConversationMigrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationMigrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
