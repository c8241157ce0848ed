/*
 * Supplies UIAssetMapper objects from a stateless factory. A single factory is created lazily in
 * InstanceHolder and returned by create, and each get builds a new mapper through newInstance.
 */
package com.dorrotra.android.mapper;

import dagger.internal.Factory;

public final class UIAssetMapper_Factory implements Factory<UIAssetMapper> {
  @Override
  public UIAssetMapper get() {
    return newInstance();
  }

  public static UIAssetMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UIAssetMapper newInstance() {
    return new UIAssetMapper();
  }

  /**
   * JVM class initialisation creates INSTANCE once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final UIAssetMapper_Factory INSTANCE = new UIAssetMapper_Factory();
  }
}
