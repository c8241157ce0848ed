/*
 * Supplies UserTypeMapper objects from a factory with no dependencies. create returns one lazily
 * built shared factory from InstanceHolder, and each get builds a new mapper through newInstance.
 */
package com.dorrotra.android.mapper;

import dagger.internal.Factory;

public final class UserTypeMapper_Factory implements Factory<UserTypeMapper> {
  @Override
  public UserTypeMapper get() {
    return newInstance();
  }

  public static UserTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserTypeMapper newInstance() {
    return new UserTypeMapper();
  }

  /**
   * The holder class defers building the shared, stateless factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final UserTypeMapper_Factory INSTANCE = new UserTypeMapper_Factory();
  }
}
