/*
 * Builds the SDK's configuration from BuildConfig's backend, cells and ACME URLs, and from the
 * websocket default that isWebsocketEnabledByDefault derives from the context.
 */
package com.dorrotra.android.di

import android.content.Context
import com.dorrotra.android.BuildConfig
import com.dorrotra.android.util.isWebsocketEnabledByDefault
import com.dorrotra.kalium.logic.featureFlags.KaliumConfigs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class KaliumConfigsModule {

    /**
     * Kept as one instance, so CoreLogic and every other consumer share the same configuration.
     */
    @Provides
    @Singleton
    fun provideKaliumConfigs(context: Context): KaliumConfigs =
        KaliumConfigs(
            backendBaseUrl = BuildConfig.BACKEND_BASE_URL, cellsBaseUrl = BuildConfig.CELLS_BASE_URL,
            acmeDiscoveryUrl = BuildConfig.ACME_DISCOVERY_URL, isWebSocketEnabledByDefault = isWebsocketEnabledByDefault(context)
        )
}
