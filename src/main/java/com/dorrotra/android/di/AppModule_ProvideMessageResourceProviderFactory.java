/*
 * Supplies the MessageResourceProvider from AppModule. create() returns a shared factory, and both
 * get() and the static method end in the same module call.
 */
package com.dorrotra.android.di;

import com.dorrotra.android.mapper.MessageResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMessageResourceProviderFactory implements Factory<MessageResourceProvider> {
  @Override
  public MessageResourceProvider get() {
    return provideMessageResourceProvider();
  }

  public static AppModule_ProvideMessageResourceProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageResourceProvider provideMessageResourceProvider() {
    // A null result from the module is turned into a NullPointerException here, before it reaches
    // any consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMessageResourceProvider());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideMessageResourceProviderFactory INSTANCE = new AppModule_ProvideMessageResourceProviderFactory();
  }
}
