/*
 * Provides the androidx WorkManager by passing the application Context to the module's
 * provideWorkManager and rejecting a null result. The Context is taken from a provider on each
 * get().
 */
package com.dorrotra.android.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLogicModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final CoreLogicModule module;

  /**
   * The Context is read only inside get(), so the factory itself keeps no Context reference.
   */
  private final Provider<Context> applicationContextProvider;

  public CoreLogicModule_ProvideWorkManagerFactory(CoreLogicModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(module, applicationContextProvider.get());
  }

  public static CoreLogicModule_ProvideWorkManagerFactory create(CoreLogicModule module,
      Provider<Context> applicationContextProvider) {
    return new CoreLogicModule_ProvideWorkManagerFactory(module, applicationContextProvider);
  }

  public static WorkManager provideWorkManager(CoreLogicModule instance, Context applicationContext) {
    // checkNotNullFromProvides turns a null WorkManager into a NullPointerException when the value
    // is provided.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(applicationContext));
  }
}
