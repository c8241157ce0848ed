/*
 * Supplies ServiceDetailsMapper objects to Dagger: the factory is one shared instance, while each
 * get call builds a new mapper that needs no dependencies.
 */
package com.dorrotra.android.ui.userprofile.service;

import dagger.internal.Factory;

public final class ServiceDetailsMapper_Factory implements Factory<ServiceDetailsMapper> {
  @Override
  public ServiceDetailsMapper get() {
    return newInstance();
  }

  public static ServiceDetailsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceDetailsMapper newInstance() {
    return new ServiceDetailsMapper();
  }

  /**
   * The JVM builds INSTANCE only once, when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final ServiceDetailsMapper_Factory INSTANCE = new ServiceDetailsMapper_Factory();
  }
}
