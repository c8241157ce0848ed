/*
 * Builds GlobalDataStore objects from a Context taken from an injected Provider. create() wraps
 * the provider, and get() resolves it on each call.
 */
package com.dorrotra.android.datastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalDataStore_Factory implements Factory<GlobalDataStore> {
  private final Provider<Context> contextProvider;

  public GlobalDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalDataStore get() {
    // The context is fetched on every call rather than cached, and each call constructs a new
    // store.
    return newInstance(contextProvider.get());
  }

  public static GlobalDataStore_Factory create(Provider<Context> contextProvider) {
    return new GlobalDataStore_Factory(contextProvider);
  }

  public static GlobalDataStore newInstance(Context context) {
    return new GlobalDataStore(context);
  }
}
