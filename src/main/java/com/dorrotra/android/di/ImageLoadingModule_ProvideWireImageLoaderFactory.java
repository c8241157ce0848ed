/*
 * Turns a WireSessionImageLoader.Factory into a WireSessionImageLoader by passing it to the
 * module's provideWireImageLoader. Its input has the type that
 * ImageLoadingModule_ProvideImageLoaderFactoryFactory produces, and the input is resolved anew on
 * each get().
 */
package com.dorrotra.android.di;

import com.dorrotra.android.util.ui.WireSessionImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoadingModule_ProvideWireImageLoaderFactory implements Factory<WireSessionImageLoader> {
  private final ImageLoadingModule module;

  private final Provider<WireSessionImageLoader.Factory> imageLoaderFactoryProvider;

  public ImageLoadingModule_ProvideWireImageLoaderFactory(ImageLoadingModule module,
      Provider<WireSessionImageLoader.Factory> imageLoaderFactoryProvider) {
    this.module = module;
    this.imageLoaderFactoryProvider = imageLoaderFactoryProvider;
  }

  @Override
  public WireSessionImageLoader get() {
    // The factory provider is resolved first, and only then is the module method called with its
    // result.
    return provideWireImageLoader(module, imageLoaderFactoryProvider.get());
  }

  public static ImageLoadingModule_ProvideWireImageLoaderFactory create(ImageLoadingModule module,
      Provider<WireSessionImageLoader.Factory> imageLoaderFactoryProvider) {
    return new ImageLoadingModule_ProvideWireImageLoaderFactory(module, imageLoaderFactoryProvider);
  }

  public static WireSessionImageLoader provideWireImageLoader(ImageLoadingModule instance,
      WireSessionImageLoader.Factory imageLoaderFactory) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWireImageLoader(imageLoaderFactory));
  }
}
