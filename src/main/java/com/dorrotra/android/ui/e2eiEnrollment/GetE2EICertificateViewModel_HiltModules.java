package com.dorrotra.android.ui.e2eiEnrollment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the map entries registering GetE2EICertificateViewModel with Hilt. It is never
 * instantiated.
 */
public final class GetE2EICertificateViewModel_HiltModules {
  private GetE2EICertificateViewModel_HiltModules() {
  }

  /**
   * The value true only flags the class as injectable. The class key carries the meaning.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GetE2EICertificateViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Uses the same key as KeyModule so the flag and the binding refer to one class.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GetE2EICertificateViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(GetE2EICertificateViewModel vm);
  }
}
