/*
 * Builds the app's single CoreLogic and hands out what needs no account: the session use cases of
 * its global scope, its network state observer, an account-less QualifiedIdMapper and the
 * WorkManager. Apart from CoreLogic none of these is scoped, so each injection reads the property
 * again.
 */
package com.dorrotra.android.di

import android.content.Context
import androidx.work.WorkManager
import com.dorrotra.android.util.UserAgentProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import com.dorrotra.kalium.logic.feature.server.ServerConfigForAccountUseCase
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import com.dorrotra.kalium.logic.feature.session.DeleteSessionUseCase
import com.dorrotra.kalium.logic.feature.session.GetSessionsUseCase
import com.dorrotra.kalium.logic.feature.session.ObserveSessionsUseCase
import com.dorrotra.kalium.logic.feature.session.UpdateCurrentSessionUseCase
import com.dorrotra.kalium.logic.featureFlags.KaliumConfigs
import com.dorrotra.kalium.network.NetworkStateObserver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CoreLogicModule {

    /**
     * Session deletion from the global scope.
     */
    @Provides
    fun deleteSessionUseCase(coreLogic: CoreLogic): DeleteSessionUseCase =
        coreLogic.getGlobalScope().deleteSession

    /**
     * One CoreLogic for the whole graph, built on first request from KaliumConfigsModule's
     * configs, the application context and the default user agent.
     */
    @Provides
    @Singleton
    fun provideCoreLogic(
        context: Context,
        kaliumConfigs: KaliumConfigs,
        userAgentProvider: UserAgentProvider
    ): CoreLogic =
        CoreLogic(
            appContext = context,
            kaliumConfigs = kaliumConfigs,
            userAgent = userAgentProvider.defaultUserAgent
        )

    /**
     * Answers once which session is current; SessionModule calls the same global property directly
     * to bind the current account's ID.
     */
    @Provides
    fun provideCurrentSessionUseCase(coreLogic: CoreLogic): CurrentSessionUseCase =
        coreLogic.getGlobalScope().currentSession

    @Provides
    fun provideGetAllSessionsUseCase(coreLogic: CoreLogic): GetSessionsUseCase =
        coreLogic.getGlobalScope().getSessions

    @Provides
    fun provideNetworkStateObserver(coreLogic: CoreLogic): NetworkStateObserver =
        coreLogic.networkStateObserver

    @Provides
    fun provideNoSessionQualifiedIdMapper(): QualifiedIdMapper =
        QualifiedIdMapper(null)

    @Provides
    fun provideObserveAllSessionsUseCase(coreLogic: CoreLogic): ObserveSessionsUseCase =
        coreLogic.getGlobalScope().observeSessions

    @Provides
    fun provideServerConfigForAccountUseCase(coreLogic: CoreLogic): ServerConfigForAccountUseCase =
        coreLogic.getGlobalScope().serverConfigForAccount

    @Provides
    fun provideUpdateCurrentSessionUseCase(coreLogic: CoreLogic): UpdateCurrentSessionUseCase =
        coreLogic.getGlobalScope().updateCurrentSession

    /**
     * The WorkManager for the application context; WireApplication, as Configuration.Provider,
     * supplies its worker factory.
     */
    @Provides
    fun provideWorkManager(applicationContext: Context): WorkManager =
        WorkManager.getInstance(applicationContext)
}
