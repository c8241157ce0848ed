package com.dorrotra.android.ui.e2eiEnrollment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the map entries that register E2EIEnrollmentViewModel with Hilt. It is never instantiated.
 */
public final class E2EIEnrollmentViewModel_HiltModules {
  private E2EIEnrollmentViewModel_HiltModules() {
  }

  /**
   * The true value only signals presence. The class key is what Hilt checks.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(E2EIEnrollmentViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * The key must match KeyModule's, or the lookup and the binding would name different classes.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(E2EIEnrollmentViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(E2EIEnrollmentViewModel vm);
  }
}
