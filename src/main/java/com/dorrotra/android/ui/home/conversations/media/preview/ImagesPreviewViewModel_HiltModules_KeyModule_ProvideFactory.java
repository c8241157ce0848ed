/*
 * Supplies KeyModule.provide's constant true as a Boolean through one shared instance, which
 * create returns. The factory has no state, so a single instance serves every caller.
 */
package com.dorrotra.android.ui.home.conversations.media.preview;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImagesPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImagesPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImagesPreviewViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built the first time create touches this nested class, and JVM class
  // initialization makes that happen once and thread-safely.
  private static final class InstanceHolder {
    private static final ImagesPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImagesPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
