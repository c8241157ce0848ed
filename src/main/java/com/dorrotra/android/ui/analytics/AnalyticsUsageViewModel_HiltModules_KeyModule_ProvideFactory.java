/*
 * Supplies the constant true from KeyModule.provide as a Dagger Factory of Boolean, shared through
 * one lazily created instance.
 */
package com.dorrotra.android.ui.analytics;

import dagger.internal.Factory;

public final class AnalyticsUsageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AnalyticsUsageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnalyticsUsageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded only when create() first reads it, so the single instance is
     * built on first use, and JVM class initialisation makes that thread-safe.
     */
    private static final AnalyticsUsageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnalyticsUsageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
