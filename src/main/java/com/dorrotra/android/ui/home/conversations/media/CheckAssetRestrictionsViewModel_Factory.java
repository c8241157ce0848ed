/*
 * Factory for CheckAssetRestrictionsViewModel with no dependencies: create() returns one shared
 * factory, while each get() builds a new view model through newInstance.
 */
package com.dorrotra.android.ui.home.conversations.media;

import dagger.internal.Factory;

public final class CheckAssetRestrictionsViewModel_Factory implements Factory<CheckAssetRestrictionsViewModel> {
  @Override
  public CheckAssetRestrictionsViewModel get() {
    return newInstance();
  }

  public static CheckAssetRestrictionsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckAssetRestrictionsViewModel newInstance() {
    return new CheckAssetRestrictionsViewModel();
  }

  /**
   * Built when create() first touches the holder, then reused by every later call.
   */
  private static final class InstanceHolder {
    private static final CheckAssetRestrictionsViewModel_Factory INSTANCE = new CheckAssetRestrictionsViewModel_Factory();
  }
}
