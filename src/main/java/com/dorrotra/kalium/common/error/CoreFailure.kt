package com.dorrotra.kalium.common.error

/**
 * Why an operation of the SDK failed.
 */
sealed interface CoreFailure
