package com.dorrotra.android.util.dispatchers

/**
 * Hands out the coroutine dispatchers, so that tests can replace them.
 */
interface DispatcherProvider

class DefaultDispatchers : DispatcherProvider
