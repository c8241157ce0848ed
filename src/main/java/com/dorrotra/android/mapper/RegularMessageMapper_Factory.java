/*
 * Builds RegularMessageMapper objects from a MessageResourceProvider provider and an ISOFormatter
 * provider. Both are stored at construction and resolved on every get, then passed through
 * newInstance to the RegularMessageMapper constructor.
 */
package com.dorrotra.android.mapper;

import com.dorrotra.android.util.time.ISOFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegularMessageMapper_Factory implements Factory<RegularMessageMapper> {
  /**
   * The field name has no Provider suffix, but the field still holds a Provider that yields a
   * MessageResourceProvider; it is not itself one.
   */
  private final Provider<MessageResourceProvider> messageResourceProvider;

  private final Provider<ISOFormatter> isoFormatterProvider;

  public RegularMessageMapper_Factory(Provider<MessageResourceProvider> messageResourceProvider,
      Provider<ISOFormatter> isoFormatterProvider) {
    this.messageResourceProvider = messageResourceProvider;
    this.isoFormatterProvider = isoFormatterProvider;
  }

  /**
   * Resolves the message resource provider and the formatter once each per call, then builds a new
   * mapper.
   */
  @Override
  public RegularMessageMapper get() {
    return newInstance(messageResourceProvider.get(), isoFormatterProvider.get());
  }

  public static RegularMessageMapper_Factory create(
      Provider<MessageResourceProvider> messageResourceProvider,
      Provider<ISOFormatter> isoFormatterProvider) {
    return new RegularMessageMapper_Factory(messageResourceProvider, isoFormatterProvider);
  }

  /**
   * Forwards both arguments unchanged to the RegularMessageMapper constructor.
   */
  public static RegularMessageMapper newInstance(MessageResourceProvider messageResourceProvider,
      ISOFormatter isoFormatter) {
    return new RegularMessageMapper(messageResourceProvider, isoFormatter);
  }
}
