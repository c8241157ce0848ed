/*
 * Assembles a WireSessionImageLoader.Factory from a Context, three asset use cases and a
 * NetworkStateObserver. Each input arrives as a Provider. get() resolves all five and then calls
 * the module's provideImageLoaderFactory, so every call fetches fresh values from those providers.
 * The static create mirrors the constructor. The static provideImageLoaderFactory takes already
 * resolved values, which lets callers skip the providers.
 */
package com.dorrotra.android.di;

import android.content.Context;

import com.dorrotra.android.util.ui.WireSessionImageLoader;
import com.dorrotra.kalium.logic.feature.asset.DeleteAssetUseCase;
import com.dorrotra.kalium.logic.feature.asset.GetAvatarAssetUseCase;
import com.dorrotra.kalium.logic.feature.asset.GetMessageAssetUseCase;
import com.dorrotra.kalium.network.NetworkStateObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoadingModule_ProvideImageLoaderFactoryFactory implements Factory<WireSessionImageLoader.Factory> {
  private final ImageLoadingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GetAvatarAssetUseCase> getAvatarAssetProvider;

  private final Provider<DeleteAssetUseCase> deleteAssetProvider;

  private final Provider<GetMessageAssetUseCase> getMessageAssetProvider;

  /**
   * The constructor only stores the five providers and never calls them, so they may point at
   * values that do not exist yet when the factory is built.
   */
  private final Provider<NetworkStateObserver> networkStateObserverProvider;

  public ImageLoadingModule_ProvideImageLoaderFactoryFactory(ImageLoadingModule module,
      Provider<Context> contextProvider, Provider<GetAvatarAssetUseCase> getAvatarAssetProvider,
      Provider<DeleteAssetUseCase> deleteAssetProvider,
      Provider<GetMessageAssetUseCase> getMessageAssetProvider,
      Provider<NetworkStateObserver> networkStateObserverProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getAvatarAssetProvider = getAvatarAssetProvider;
    this.deleteAssetProvider = deleteAssetProvider;
    this.getMessageAssetProvider = getMessageAssetProvider;
    this.networkStateObserverProvider = networkStateObserverProvider;
  }

  @Override
  public WireSessionImageLoader.Factory get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: context,
    // avatar asset, delete asset, message asset, network observer. If one of them throws, the
    // later ones are never queried.
    return provideImageLoaderFactory(module, contextProvider.get(), getAvatarAssetProvider.get(), deleteAssetProvider.get(), getMessageAssetProvider.get(), networkStateObserverProvider.get());
  }

  public static ImageLoadingModule_ProvideImageLoaderFactoryFactory create(
      ImageLoadingModule module, Provider<Context> contextProvider,
      Provider<GetAvatarAssetUseCase> getAvatarAssetProvider,
      Provider<DeleteAssetUseCase> deleteAssetProvider,
      Provider<GetMessageAssetUseCase> getMessageAssetProvider,
      Provider<NetworkStateObserver> networkStateObserverProvider) {
    return new ImageLoadingModule_ProvideImageLoaderFactoryFactory(module, contextProvider, getAvatarAssetProvider, deleteAssetProvider, getMessageAssetProvider, networkStateObserverProvider);
  }

  public static WireSessionImageLoader.Factory provideImageLoaderFactory(ImageLoadingModule instance,
      Context context, GetAvatarAssetUseCase getAvatarAssetUseCase,
      DeleteAssetUseCase deleteAssetUseCase, GetMessageAssetUseCase getMessageAssetUseCase,
      NetworkStateObserver networkStateObserver) {
    // A null from the module method surfaces here as a NullPointerException, not later inside the
    // image loader.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoaderFactory(context, getAvatarAssetUseCase, deleteAssetUseCase, getMessageAssetUseCase, networkStateObserver));
  }
}
