/*
 * Provides the single app-lifetime CoroutineScope, marked @ApplicationScope.
 */
package com.dorrotra.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutinesScopesModule {

    /**
     * With SupervisorJob, a failing child coroutine cancels neither the scope nor its other
     * children.
     */
    @Provides
    @ApplicationScope
    @Singleton
    fun providesCoroutineScope(defaultDispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + defaultDispatcher)
}
