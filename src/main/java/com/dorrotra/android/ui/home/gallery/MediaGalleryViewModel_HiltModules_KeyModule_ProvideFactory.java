/*
 * Exposes the KeyModule marker for MediaGalleryViewModel as a Dagger factory. get and provide both
 * delegate to KeyModule.provide and always yield true.
 */
package com.dorrotra.android.ui.home.gallery;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaGalleryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MediaGalleryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MediaGalleryViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class creates the single stateless instance lazily, on the first call to create,
  // and JVM class initialization ensures it is built only once.
  private static final class InstanceHolder {
    private static final MediaGalleryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaGalleryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
