/*
 * Supplies a Kotlin Function0 that produces Long values, taken from AppModule. Callers invoke the
 * function to read a timestamp, and the factory itself is a lazily created shared instance.
 */
package com.dorrotra.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function0;

public final class AppModule_ProvideCurrentTimestampProviderFactory implements Factory<Function0<Long>> {
  @Override
  public Function0<Long> get() {
    return provideCurrentTimestampProvider();
  }

  public static AppModule_ProvideCurrentTimestampProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Function0<Long> provideCurrentTimestampProvider() {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCurrentTimestampProvider());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideCurrentTimestampProviderFactory INSTANCE = new AppModule_ProvideCurrentTimestampProviderFactory();
  }
}
