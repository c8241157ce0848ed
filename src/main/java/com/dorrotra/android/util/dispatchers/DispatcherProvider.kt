package com.dorrotra.android.util.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Hands out the coroutine dispatchers, so that tests can replace them.
 */
interface DispatcherProvider {
    /** For calls that wait on the network or the disk. */
    fun io(): CoroutineDispatcher = Dispatchers.IO
}

class DefaultDispatchers : DispatcherProvider
