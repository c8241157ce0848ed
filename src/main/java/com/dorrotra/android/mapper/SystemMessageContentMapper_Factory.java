/*
 * Builds SystemMessageContentMapper objects. The factory holds one Provider of
 * MessageResourceProvider, resolves it on each get and hands the value through newInstance to the
 * constructor. create is a static wrapper around the constructor.
 */
package com.dorrotra.android.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemMessageContentMapper_Factory implements Factory<SystemMessageContentMapper> {
  /**
   * A Provider wrapping the MessageResourceProvider dependency, set once at construction and
   * resolved on each get.
   */
  private final Provider<MessageResourceProvider> messageResourceProvider;

  public SystemMessageContentMapper_Factory(
      Provider<MessageResourceProvider> messageResourceProvider) {
    this.messageResourceProvider = messageResourceProvider;
  }

  /**
   * Each call resolves the provider once and returns a new SystemMessageContentMapper.
   */
  @Override
  public SystemMessageContentMapper get() {
    return newInstance(messageResourceProvider.get());
  }

  public static SystemMessageContentMapper_Factory create(
      Provider<MessageResourceProvider> messageResourceProvider) {
    return new SystemMessageContentMapper_Factory(messageResourceProvider);
  }

  public static SystemMessageContentMapper newInstance(
      MessageResourceProvider messageResourceProvider) {
    return new SystemMessageContentMapper(messageResourceProvider);
  }
}
