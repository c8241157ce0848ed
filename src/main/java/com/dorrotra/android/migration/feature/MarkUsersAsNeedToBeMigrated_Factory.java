/*
 * Builds MarkUsersAsNeedToBeMigrated objects from an application context provider and a
 * GlobalDataStore provider. The constructor keeps both providers without calling them. get
 * resolves them in order, context first, and passes the pair to newInstance, which calls the
 * target constructor with the same argument order.
 */
package com.dorrotra.android.migration.feature;

import android.content.Context;

import com.dorrotra.android.datastore.GlobalDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkUsersAsNeedToBeMigrated_Factory implements Factory<MarkUsersAsNeedToBeMigrated> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  public MarkUsersAsNeedToBeMigrated_Factory(Provider<Context> applicationContextProvider,
      Provider<GlobalDataStore> globalDataStoreProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
  }

  /**
   * Nothing is cached, so every call yields a new object; the context and data store it receives
   * are whatever the providers return.
   */
  @Override
  public MarkUsersAsNeedToBeMigrated get() {
    return newInstance(applicationContextProvider.get(), globalDataStoreProvider.get());
  }

  public static MarkUsersAsNeedToBeMigrated_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<GlobalDataStore> globalDataStoreProvider) {
    return new MarkUsersAsNeedToBeMigrated_Factory(applicationContextProvider, globalDataStoreProvider);
  }

  public static MarkUsersAsNeedToBeMigrated newInstance(Context applicationContext,
      GlobalDataStore globalDataStore) {
    return new MarkUsersAsNeedToBeMigrated(applicationContext, globalDataStore);
  }
}
