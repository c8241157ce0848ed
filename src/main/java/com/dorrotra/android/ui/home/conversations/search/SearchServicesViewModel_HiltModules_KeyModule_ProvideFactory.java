/*
 * Dagger Factory exposing KeyModule.provide as a boxed Boolean, with a single lazily created
 * instance.
 */
package com.dorrotra.android.ui.home.conversations.search;

import dagger.internal.Factory;

public final class SearchServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to provide, so the result is always true.
    return provide();
  }

  public static SearchServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is built on first access to InstanceHolder, once and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchServicesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
