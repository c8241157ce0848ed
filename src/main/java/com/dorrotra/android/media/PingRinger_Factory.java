/*
 * Builds PingRinger objects for Dagger: the factory keeps a Context provider, and get() pulls a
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
public final class PingRinger_Factory implements Factory<PingRinger> {
  private final Provider<Context> contextProvider;

  public PingRinger_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PingRinger get() {
    // Nothing is cached, so the provider is asked again and a new PingRinger is made on every
    // call.
    return newInstance(contextProvider.get());
  }

  public static PingRinger_Factory create(Provider<Context> contextProvider) {
    return new PingRinger_Factory(contextProvider);
  }

  public static PingRinger newInstance(Context context) {
    return new PingRinger(context);
  }
}
