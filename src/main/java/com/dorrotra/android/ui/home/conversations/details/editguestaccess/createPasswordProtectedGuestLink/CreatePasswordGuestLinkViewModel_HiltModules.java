/*
 * Registers CreatePasswordGuestLinkViewModel in Hilt's view model maps with two modules keyed by
 * the same class. BindsModule maps the instance, typed as ViewModel, and KeyModule adds a true
 * entry to the key set.
 */
package com.dorrotra.android.ui.home.conversations.details.editguestaccess.createPasswordProtectedGuestLink;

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
public final class CreatePasswordGuestLinkViewModel_HiltModules {
  // Only groups the nested modules; the private constructor blocks instantiation.
  private CreatePasswordGuestLinkViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreatePasswordGuestLinkViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CreatePasswordGuestLinkViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true; the entry matters because its class key is present in the key set, not
     * because of its value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreatePasswordGuestLinkViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
