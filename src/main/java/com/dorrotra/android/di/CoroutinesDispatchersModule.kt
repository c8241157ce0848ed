/*
 * Binds the unqualified CoroutineDispatcher to Dispatchers.Default; CoroutinesScopesModule builds
 * the application scope on it.
 */
package com.dorrotra.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object CoroutinesDispatchersModule {

    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher =
        Dispatchers.Default
}
