/*
 * Builds UserDataStoreProvider objects from a Context. get() asks the held Provider for a context
 * on each call and passes it to newInstance, which runs the constructor directly.
 */
package com.dorrotra.android.datastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataStoreProvider_Factory implements Factory<UserDataStoreProvider> {
  private final Provider<Context> contextProvider;

  public UserDataStoreProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataStoreProvider get() {
    return newInstance(contextProvider.get());
  }

  public static UserDataStoreProvider_Factory create(Provider<Context> contextProvider) {
    return new UserDataStoreProvider_Factory(contextProvider);
  }

  /**
   * Callers that already hold a Context can use this directly, without going through a provider.
   */
  public static UserDataStoreProvider newInstance(Context context) {
    return new UserDataStoreProvider(context);
  }
}
