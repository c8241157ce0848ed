/*
 * Builds WhatsNewViewModel instances for Dagger: get() asks the stored provider for a Context on
 * each call and passes it to newInstance, which calls the view model constructor.
 */
package com.dorrotra.android.ui.home.whatsnew;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsNewViewModel_Factory implements Factory<WhatsNewViewModel> {
  private final Provider<Context> contextProvider;

  public WhatsNewViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WhatsNewViewModel get() {
    // The Context is resolved here at call time, not when the factory is constructed.
    return newInstance(contextProvider.get());
  }

  public static WhatsNewViewModel_Factory create(Provider<Context> contextProvider) {
    return new WhatsNewViewModel_Factory(contextProvider);
  }

  public static WhatsNewViewModel newInstance(Context context) {
    return new WhatsNewViewModel(context);
  }
}
