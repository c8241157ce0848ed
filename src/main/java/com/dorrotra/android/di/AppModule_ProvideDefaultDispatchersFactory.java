/*
 * Supplies the DispatcherProvider from AppModule. It takes no inputs, so create() always returns
 * the one factory held in InstanceHolder.
 */
package com.dorrotra.android.di;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDefaultDispatchersFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return provideDefaultDispatchers();
  }

  public static AppModule_ProvideDefaultDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider provideDefaultDispatchers() {
    // Fails fast with NullPointerException if AppModule returns null, rather than passing null on
    // to injected classes.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDefaultDispatchers());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideDefaultDispatchersFactory INSTANCE = new AppModule_ProvideDefaultDispatchersFactory();
  }
}
