package com.dorrotra.android.di

import javax.inject.Qualifier

/**
 * Marks a binding that belongs to the current account, where the graph also holds one that belongs to
 * no account (the QualifiedIdMapper).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CurrentAccount
