/*
 * Builds MessageMapper objects from three providers: UserTypeMapper, MessageContentMapper and
 * ISOFormatter. get resolves all three per call and passes them, in that order, through
 * newInstance to the MessageMapper constructor. The MessageContentMapper dependency comes from its
 * own factory, which in turn needs regular and system message mappers, so a single get here can
 * resolve a chain of dependencies.
 */
package com.dorrotra.android.mapper;

import com.dorrotra.android.util.time.ISOFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageMapper_Factory implements Factory<MessageMapper> {
  private final Provider<UserTypeMapper> userTypeMapperProvider;

  private final Provider<MessageContentMapper> messageContentMapperProvider;

  private final Provider<ISOFormatter> isoFormatterProvider;

  public MessageMapper_Factory(Provider<UserTypeMapper> userTypeMapperProvider,
      Provider<MessageContentMapper> messageContentMapperProvider,
      Provider<ISOFormatter> isoFormatterProvider) {
    this.userTypeMapperProvider = userTypeMapperProvider;
    this.messageContentMapperProvider = messageContentMapperProvider;
    this.isoFormatterProvider = isoFormatterProvider;
  }

  /**
   * Every invocation returns a new MessageMapper. The three dependencies are fetched in
   * declaration order, so a provider that fails stops the ones after it from being resolved.
   */
  @Override
  public MessageMapper get() {
    return newInstance(userTypeMapperProvider.get(), messageContentMapperProvider.get(), isoFormatterProvider.get());
  }

  public static MessageMapper_Factory create(Provider<UserTypeMapper> userTypeMapperProvider,
      Provider<MessageContentMapper> messageContentMapperProvider,
      Provider<ISOFormatter> isoFormatterProvider) {
    return new MessageMapper_Factory(userTypeMapperProvider, messageContentMapperProvider, isoFormatterProvider);
  }

  /**
   * Calls the MessageMapper constructor directly with the given arguments and adds no checks.
   */
  public static MessageMapper newInstance(UserTypeMapper userTypeMapper,
      MessageContentMapper messageContentMapper, ISOFormatter isoFormatter) {
    return new MessageMapper(userTypeMapper, messageContentMapper, isoFormatter);
  }
}
