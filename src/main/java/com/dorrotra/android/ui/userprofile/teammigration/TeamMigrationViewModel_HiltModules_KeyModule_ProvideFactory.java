/*
 * Exposes KeyModule's constant true as a Dagger factory. create returns one shared instance from a
 * lazily loaded holder, and both get and provide delegate to KeyModule.provide.
 */
package com.dorrotra.android.ui.userprofile.teammigration;

import dagger.internal.Factory;

public final class TeamMigrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamMigrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamMigrationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TeamMigrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamMigrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
