/*
 * A single app-wide instance, built by injection with a context.
 */
package com.dorrotra.android.media

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PingRinger @Inject constructor(
    private val context: Context
)
