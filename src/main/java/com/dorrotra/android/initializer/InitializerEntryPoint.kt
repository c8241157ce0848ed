package com.dorrotra.android.initializer

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * How the app's start-up initializers reach the application's graph.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface InitializerEntryPoint
