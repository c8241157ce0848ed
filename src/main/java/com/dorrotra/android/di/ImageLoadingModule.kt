/*
 * In every ViewModel component, builds the image loader from the application context, three asset
 * use cases and the network state observer.
 */
package com.dorrotra.android.di

import android.content.Context
import com.dorrotra.android.util.ui.WireSessionImageLoader
import com.dorrotra.kalium.logic.feature.asset.DeleteAssetUseCase
import com.dorrotra.kalium.logic.feature.asset.GetAvatarAssetUseCase
import com.dorrotra.kalium.logic.feature.asset.GetMessageAssetUseCase
import com.dorrotra.kalium.network.NetworkStateObserver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class ImageLoadingModule {

    /**
     * Unscoped, so each injection builds a new factory.
     */
    @Provides
    fun provideImageLoaderFactory(
        context: Context,
        getAvatarAssetUseCase: GetAvatarAssetUseCase,
        deleteAssetUseCase: DeleteAssetUseCase,
        getMessageAssetUseCase: GetMessageAssetUseCase,
        networkStateObserver: NetworkStateObserver
    ): WireSessionImageLoader.Factory =
        WireSessionImageLoader.Factory(context, getAvatarAssetUseCase, deleteAssetUseCase, getMessageAssetUseCase, networkStateObserver)

    /**
     * Each injection asks a new factory for a new loader, so two loaders injected into one
     * ViewModel are separate objects.
     */
    @Provides
    fun provideWireImageLoader(imageLoaderFactory: WireSessionImageLoader.Factory): WireSessionImageLoader =
        imageLoaderFactory.newImageLoader()
}
