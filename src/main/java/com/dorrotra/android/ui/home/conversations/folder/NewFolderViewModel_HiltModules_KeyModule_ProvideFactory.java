/*
 * Wraps NewFolderViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of Boolean. It
 * keeps one lazily created shared instance, and every get() returns true.
 */
package com.dorrotra.android.ui.home.conversations.folder;

import dagger.internal.Factory;

public final class NewFolderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the holder's single instance without allocating.
   */
  public static NewFolderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewFolderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created by Java class loading on the first access to the holder.
   */
  private static final class InstanceHolder {
    private static final NewFolderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewFolderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
