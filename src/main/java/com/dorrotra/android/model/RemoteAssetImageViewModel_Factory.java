/*
 * Supplies RemoteAssetImageViewModel objects through the Dagger Factory interface, passing in a
 * WireSessionImageLoader taken from a Provider.
 */
package com.dorrotra.android.model;

import com.dorrotra.android.util.ui.WireSessionImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteAssetImageViewModel_Factory implements Factory<RemoteAssetImageViewModel> {
  private final Provider<WireSessionImageLoader> imageLoaderProvider;

  public RemoteAssetImageViewModel_Factory(Provider<WireSessionImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public RemoteAssetImageViewModel get() {
    // The loader is resolved on each call, so the provider, not this factory, decides whether view
    // models share one loader.
    return newInstance(imageLoaderProvider.get());
  }

  public static RemoteAssetImageViewModel_Factory create(
      Provider<WireSessionImageLoader> imageLoaderProvider) {
    return new RemoteAssetImageViewModel_Factory(imageLoaderProvider);
  }

  /**
   * A plain constructor call with no provider involved.
   */
  public static RemoteAssetImageViewModel newInstance(WireSessionImageLoader imageLoader) {
    return new RemoteAssetImageViewModel(imageLoader);
  }
}
