/*
 * Builds CallRinger objects for Dagger: the factory keeps a Context provider, and get() pulls a
 * Context from it and passes it to newInstance, which calls the constructor directly.
 */
package com.dorrotra.android.media;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallRinger_Factory implements Factory<CallRinger> {
  private final Provider<Context> contextProvider;

  public CallRinger_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CallRinger get() {
    // Nothing is cached, so the provider is asked again and a new CallRinger is made on every
    // call.
    return newInstance(contextProvider.get());
  }

  public static CallRinger_Factory create(Provider<Context> contextProvider) {
    return new CallRinger_Factory(contextProvider);
  }

  public static CallRinger newInstance(Context context) {
    return new CallRinger(context);
  }
}
