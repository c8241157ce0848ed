package com.dorrotra.kalium.common.error

import com.dorrotra.kalium.common.functional.Either

/** Runs a write or read of the account's database; what it throws becomes a [CoreFailure.Unknown]. */
internal inline fun <T> wrapStorageRequest(block: () -> T): Either<CoreFailure, T> =
    runCatching(block).fold({ Either.Right(it) }, { Either.Left(CoreFailure.Unknown(it)) })
