/*
 * Registers BackupAndRestoreViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule maps the class key to the injected view model instance, and KeyModule maps the same
 * key to true in the key set.
 */
package com.dorrotra.android.ui.home.settings.backup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BackupAndRestoreViewModel_HiltModules {
  private BackupAndRestoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BackupAndRestoreViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(BackupAndRestoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BackupAndRestoreViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true carries no data of its own. The entry's class key is what records this
      // view model in the key set.
      return true;
    }
  }
}
