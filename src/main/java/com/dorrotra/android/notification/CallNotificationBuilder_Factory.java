/*
 * Supplies CallNotificationBuilder objects through the Dagger Factory interface from a Context
 * read out of a Provider when get is called.
 */
package com.dorrotra.android.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallNotificationBuilder_Factory implements Factory<CallNotificationBuilder> {
  private final Provider<Context> contextProvider;

  public CallNotificationBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CallNotificationBuilder get() {
    // Builds a fresh CallNotificationBuilder on every call from the Context returned at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static CallNotificationBuilder_Factory create(Provider<Context> contextProvider) {
    return new CallNotificationBuilder_Factory(contextProvider);
  }

  public static CallNotificationBuilder newInstance(Context context) {
    return new CallNotificationBuilder(context);
  }
}
