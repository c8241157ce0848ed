/*
 * Provides a LogFileWriter for the application context; the binding is unscoped, so each injection
 * builds a new writer.
 */
package com.dorrotra.android.di

import android.content.Context
import com.dorrotra.android.util.LogFileWriter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class LogWriterModule {

    @Provides
    fun provideKaliumFileWriter(context: Context): LogFileWriter =
        LogFileWriter(context)
}
