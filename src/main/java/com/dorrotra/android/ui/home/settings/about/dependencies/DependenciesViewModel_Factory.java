/*
 * Builds DependenciesViewModel instances from a single Context provider. get() resolves the
 * Context only when called, then constructs the view model through newInstance. create() wraps the
 * provider in a new factory.
 */
package com.dorrotra.android.ui.home.settings.about.dependencies;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependenciesViewModel_Factory implements Factory<DependenciesViewModel> {
  private final Provider<Context> contextProvider;

  public DependenciesViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DependenciesViewModel get() {
    // The binding behind contextProvider decides which Context arrives here; this class does not
    // choose one.
    return newInstance(contextProvider.get());
  }

  public static DependenciesViewModel_Factory create(Provider<Context> contextProvider) {
    return new DependenciesViewModel_Factory(contextProvider);
  }

  public static DependenciesViewModel newInstance(Context context) {
    return new DependenciesViewModel(context);
  }
}
