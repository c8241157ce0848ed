/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean and shares one lazily built instance.
 */
package com.dorrotra.android.ui.home.conversations.model.messagetypes.multipart;

import dagger.internal.Factory;

public final class MultipartAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true returned by provide.
    return provide();
  }

  public static MultipartAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder defers creating INSTANCE until the first create(), and class
    // initialization guarantees one instance across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultipartAttachmentsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MultipartAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultipartAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
