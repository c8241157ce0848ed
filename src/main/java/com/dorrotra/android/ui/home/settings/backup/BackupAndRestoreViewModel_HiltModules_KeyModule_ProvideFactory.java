/*
 * Presents KeyModule.provide() as a Dagger Factory<Boolean>. create() returns a single shared
 * instance, and get() returns the boxed true on each call.
 */
package com.dorrotra.android.ui.home.settings.backup;

import dagger.internal.Factory;

public final class BackupAndRestoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BackupAndRestoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BackupAndRestoreViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's static field is created when the class is first loaded through create(), so only
   * one factory object ever exists.
   */
  private static final class InstanceHolder {
    private static final BackupAndRestoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BackupAndRestoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
