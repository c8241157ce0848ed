/*
 * Presents KeyModule.provide() as a Dagger Factory<Boolean>. create() returns a single shared
 * instance, and get() boxes the boolean that provide() yields.
 */
package com.dorrotra.android.ui.joinConversation;

import dagger.internal.Factory;

public final class JoinConversationViaCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JoinConversationViaCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JoinConversationViaCodeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final JoinConversationViaCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JoinConversationViaCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
