/*
 * Builds UIParticipantMapper objects from a UserTypeMapper provider. get resolves the provider
 * once per call and hands the value through newInstance to the UIParticipantMapper constructor.
 * create is a static form of the constructor.
 */
package com.dorrotra.android.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UIParticipantMapper_Factory implements Factory<UIParticipantMapper> {
  private final Provider<UserTypeMapper> userTypeMapperProvider;

  public UIParticipantMapper_Factory(Provider<UserTypeMapper> userTypeMapperProvider) {
    this.userTypeMapperProvider = userTypeMapperProvider;
  }

  /**
   * Every call resolves the provider again and builds a new UIParticipantMapper.
   */
  @Override
  public UIParticipantMapper get() {
    return newInstance(userTypeMapperProvider.get());
  }

  public static UIParticipantMapper_Factory create(
      Provider<UserTypeMapper> userTypeMapperProvider) {
    return new UIParticipantMapper_Factory(userTypeMapperProvider);
  }

  /**
   * Passes the UserTypeMapper straight to the constructor, unchecked.
   */
  public static UIParticipantMapper newInstance(UserTypeMapper userTypeMapper) {
    return new UIParticipantMapper(userTypeMapper);
  }
}
