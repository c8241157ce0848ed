/*
 * Supplies the Context that AppModule returns for an input Context taken from an injected
 * Provider. get() resolves that provider and forwards its value to providesApplicationContext.
 */
package com.dorrotra.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesApplicationContextFactory implements Factory<Context> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesApplicationContextFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Context get() {
    // The input context is resolved anew on every call.
    return providesApplicationContext(appContextProvider.get());
  }

  public static AppModule_ProvidesApplicationContextFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidesApplicationContextFactory(appContextProvider);
  }

  public static Context providesApplicationContext(Context appContext) {
    // A null return from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesApplicationContext(appContext));
  }
}
