package com.dorrotra.kalium.common.functional

/**
 * A result that is either a failure ([Left]) or a value ([Right]).
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()
}

// Inline, so the lambdas may suspend and return from the function that calls them.

inline fun <L, R, T> Either<L, R>.fold(fnL: (L) -> T, fnR: (R) -> T): T = when (this) {
    is Either.Left -> fnL(value)
    is Either.Right -> fnR(value)
}

inline fun <L, R, T> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> = when (this) {
    is Either.Left -> this
    is Either.Right -> fn(value)
}

inline fun <L, R, T> Either<L, R>.map(fn: (R) -> T): Either<L, T> = when (this) {
    is Either.Left -> this
    is Either.Right -> Either.Right(fn(value))
}

inline fun <L, R> Either<L, R>.getOrElse(fn: (L) -> R): R = when (this) {
    is Either.Left -> fn(value)
    is Either.Right -> value
}

inline fun <L, R> Either<L, R>.onFailure(fn: (L) -> Unit): Either<L, R> = also { if (it is Either.Left) fn(it.value) }
