/*
 * Registers EditGuestAccessViewModel in Hilt's view model maps. BindsModule adds the instance,
 * typed as ViewModel, under its class key. KeyModule adds the same class key, with value true, to
 * the key set.
 */
package com.dorrotra.android.ui.home.conversations.details.editguestaccess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditGuestAccessViewModel_HiltModules {
  // The outer class only groups the two modules, and the private constructor keeps it from being
  // instantiated.
  private EditGuestAccessViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditGuestAccessViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(EditGuestAccessViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries nothing beyond marking this class key as present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditGuestAccessViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
