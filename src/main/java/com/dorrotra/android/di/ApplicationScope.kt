package com.dorrotra.android.di

import javax.inject.Qualifier

/**
 * Marks the CoroutineScope that lives as long as the application.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
