/*
 * Supplies ShouldTriggerMigrationForUserUserCase objects through the Dagger Factory interface from
 * four providers: the application Context, a GlobalDataStore, the current app version as a boxed
 * Integer, and a DispatcherProvider. create and the constructor only store the providers. get
 * resolves them in that order and hands the values to newInstance, which calls the use case
 * constructor, so each get yields a new use case.
 */
package com.dorrotra.android.migration.userDatabase;

import android.content.Context;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldTriggerMigrationForUserUserCase_Factory implements Factory<ShouldTriggerMigrationForUserUserCase> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  /**
   * Boxed here but unboxed to int in newInstance, so a null from this provider throws
   * NullPointerException inside get.
   */
  private final Provider<Integer> currentAppVersionProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ShouldTriggerMigrationForUserUserCase_Factory(
      Provider<Context> applicationContextProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<Integer> currentAppVersionProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.currentAppVersionProvider = currentAppVersionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShouldTriggerMigrationForUserUserCase get() {
    // The argument order must match the constructor: context, data store, version, dispatchers.
    // The Integer is unboxed at this call.
    return newInstance(applicationContextProvider.get(), globalDataStoreProvider.get(), currentAppVersionProvider.get(), dispatcherProvider.get());
  }

  public static ShouldTriggerMigrationForUserUserCase_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GlobalDataStore> globalDataStoreProvider,
      Provider<Integer> currentAppVersionProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new ShouldTriggerMigrationForUserUserCase_Factory(applicationContextProvider, globalDataStoreProvider, currentAppVersionProvider, dispatcherProvider);
  }

  public static ShouldTriggerMigrationForUserUserCase newInstance(Context applicationContext,
      GlobalDataStore globalDataStore, int currentAppVersion, DispatcherProvider dispatcherProvider) {
    return new ShouldTriggerMigrationForUserUserCase(applicationContext, globalDataStore, currentAppVersion, dispatcherProvider);
  }
}
