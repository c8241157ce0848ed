/*
 * Supplies the Amplituda object that AppModule builds from the application Context. get() resolves
 * the context from its Provider and routes it through provideAmplituda, which rejects a null
 * result.
 */
package com.dorrotra.android.di;

import android.content.Context;

import com.linc.amplituda.Amplituda;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAmplitudaFactory implements Factory<Amplituda> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideAmplitudaFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Amplituda get() {
    return provideAmplituda(appContextProvider.get());
  }

  public static AppModule_ProvideAmplitudaFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvideAmplitudaFactory(appContextProvider);
  }

  public static Amplituda provideAmplituda(Context appContext) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null Amplituda.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAmplituda(appContext));
  }
}
