/*
 * Builds AboutThisAppViewModel objects for Dagger by taking a Context from the stored provider on
 * each get call and passing it to the view model's constructor through newInstance.
 */
package com.dorrotra.android.ui.settings.about;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutThisAppViewModel_Factory implements Factory<AboutThisAppViewModel> {
  private final Provider<Context> contextProvider;

  public AboutThisAppViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AboutThisAppViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static AboutThisAppViewModel_Factory create(Provider<Context> contextProvider) {
    return new AboutThisAppViewModel_Factory(contextProvider);
  }

  /**
   * This static path takes a ready Context and skips the provider, so tests or other factories can
   * build the view model directly.
   */
  public static AboutThisAppViewModel newInstance(Context context) {
    return new AboutThisAppViewModel(context);
  }
}
