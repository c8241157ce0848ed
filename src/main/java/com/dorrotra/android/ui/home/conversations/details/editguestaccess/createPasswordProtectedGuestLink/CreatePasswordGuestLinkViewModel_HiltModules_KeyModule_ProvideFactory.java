/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean> for the
 * CreatePasswordGuestLinkViewModel key-set entry. The factory keeps no state, so create() hands
 * out one shared instance.
 */
package com.dorrotra.android.ui.home.conversations.details.editguestaccess.createPasswordProtectedGuestLink;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreatePasswordGuestLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide() into a Boolean, because Factory<Boolean>
    // requires an object.
    return provide();
  }

  public static CreatePasswordGuestLinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same object. The nested holder class is initialized on the first call,
    // and Java class initialization builds INSTANCE exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreatePasswordGuestLinkViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CreatePasswordGuestLinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreatePasswordGuestLinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
