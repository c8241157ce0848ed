/*
 * Presents KeyModule.provide as a Dagger Factory of Boolean, shared as one lazily built instance.
 */
package com.dorrotra.android.ui.home.conversations.search;

import dagger.internal.Factory;

public final class SearchUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns the boxed constant true.
    return provide();
  }

  public static SearchUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder defers building INSTANCE until first use, and JVM class initialization makes
    // that one-time creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchUserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
