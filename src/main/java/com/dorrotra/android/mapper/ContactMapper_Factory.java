/*
 * Builds ContactMapper objects from a UserTypeMapper provider. get resolves the provider once per
 * call and passes the result to newInstance, which calls the ContactMapper constructor. create and
 * the constructor only store the provider.
 */
package com.dorrotra.android.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactMapper_Factory implements Factory<ContactMapper> {
  private final Provider<UserTypeMapper> userTypeMapperProvider;

  public ContactMapper_Factory(Provider<UserTypeMapper> userTypeMapperProvider) {
    this.userTypeMapperProvider = userTypeMapperProvider;
  }

  /**
   * Each call builds a new ContactMapper. Whether the UserTypeMapper inside is shared depends on
   * how that provider is bound.
   */
  @Override
  public ContactMapper get() {
    return newInstance(userTypeMapperProvider.get());
  }

  public static ContactMapper_Factory create(Provider<UserTypeMapper> userTypeMapperProvider) {
    return new ContactMapper_Factory(userTypeMapperProvider);
  }

  public static ContactMapper newInstance(UserTypeMapper userTypeMapper) {
    return new ContactMapper(userTypeMapper);
  }
}
