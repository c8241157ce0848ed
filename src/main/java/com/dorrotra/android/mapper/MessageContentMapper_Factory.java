/*
 * Builds MessageContentMapper objects from two providers, one for RegularMessageMapper and one for
 * SystemMessageContentMapper. The constructor only stores them. Each get() resolves both and
 * passes them through newInstance to the MessageContentMapper constructor. create is a static
 * wrapper around the constructor.
 */
package com.dorrotra.android.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageContentMapper_Factory implements Factory<MessageContentMapper> {
  private final Provider<RegularMessageMapper> regularMessageMapperProvider;

  private final Provider<SystemMessageContentMapper> systemMessageMapperProvider;

  public MessageContentMapper_Factory(Provider<RegularMessageMapper> regularMessageMapperProvider,
      Provider<SystemMessageContentMapper> systemMessageMapperProvider) {
    this.regularMessageMapperProvider = regularMessageMapperProvider;
    this.systemMessageMapperProvider = systemMessageMapperProvider;
  }

  /**
   * Resolves the regular mapper first and the system mapper second. Both are resolved on every
   * call, even if the built mapper later uses only one of them.
   */
  @Override
  public MessageContentMapper get() {
    return newInstance(regularMessageMapperProvider.get(), systemMessageMapperProvider.get());
  }

  public static MessageContentMapper_Factory create(
      Provider<RegularMessageMapper> regularMessageMapperProvider,
      Provider<SystemMessageContentMapper> systemMessageMapperProvider) {
    return new MessageContentMapper_Factory(regularMessageMapperProvider, systemMessageMapperProvider);
  }

  /**
   * Arguments go to the MessageContentMapper constructor unchanged and without null checks.
   */
  public static MessageContentMapper newInstance(RegularMessageMapper regularMessageMapper,
      SystemMessageContentMapper systemMessageMapper) {
    return new MessageContentMapper(regularMessageMapper, systemMessageMapper);
  }
}
