/*
 * Builds UICallParticipantMapper objects from a UserTypeMapper provider. The constructor only
 * stores the provider; get resolves it on each call and passes the value through newInstance to
 * the UICallParticipantMapper constructor.
 */
package com.dorrotra.android.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UICallParticipantMapper_Factory implements Factory<UICallParticipantMapper> {
  private final Provider<UserTypeMapper> userTypeMapperProvider;

  public UICallParticipantMapper_Factory(Provider<UserTypeMapper> userTypeMapperProvider) {
    this.userTypeMapperProvider = userTypeMapperProvider;
  }

  /**
   * Each call returns a new UICallParticipantMapper. The UserTypeMapper is shared only if its
   * provider returns the same object each time.
   */
  @Override
  public UICallParticipantMapper get() {
    return newInstance(userTypeMapperProvider.get());
  }

  public static UICallParticipantMapper_Factory create(
      Provider<UserTypeMapper> userTypeMapperProvider) {
    return new UICallParticipantMapper_Factory(userTypeMapperProvider);
  }

  /**
   * Builds the mapper directly from the given UserTypeMapper, without checking for null.
   */
  public static UICallParticipantMapper newInstance(UserTypeMapper userTypeMapper) {
    return new UICallParticipantMapper(userTypeMapper);
  }
}
