/*
 * Wraps KeyModule.provide() in a Dagger Factory so the key-set entry for EditGuestAccessViewModel
 * can be requested like any other binding. The factory holds no state, so a single shared instance
 * serves every caller.
 */
package com.dorrotra.android.ui.home.conversations.details.editguestaccess;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditGuestAccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide() into a Boolean to match the Factory<Boolean> return
    // type.
    return provide();
  }

  public static EditGuestAccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance every time. Class initialization of InstanceHolder creates it
    // once, on first use of create().
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditGuestAccessViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EditGuestAccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditGuestAccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
