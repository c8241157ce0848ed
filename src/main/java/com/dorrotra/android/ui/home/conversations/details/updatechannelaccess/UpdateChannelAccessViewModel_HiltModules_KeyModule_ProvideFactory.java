/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. A single shared instance is returned
 * from create(), and every get() call returns the same true value.
 */
package com.dorrotra.android.ui.home.conversations.details.updatechannelaccess;

import dagger.internal.Factory;

public final class UpdateChannelAccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the holder's singleton, so repeated create() calls never allocate.
   */
  public static UpdateChannelAccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateChannelAccessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The Java class-loading rules create INSTANCE only the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final UpdateChannelAccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateChannelAccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
