package com.dorrotra.kalium.logic.data.id

import kotlinx.serialization.Serializable

/**
 * An id that is unique together with the domain of the backend that issued it: users,
 * conversations and the like.
 */
@Serializable
data class QualifiedID(
    val value: String,
    val domain: String
) {
    /** For log lines: the first characters of the value only, with the domain. */
    fun toLogString(): String = "${value.take(LOG_PREFIX_LENGTH)}***@$domain"
}

private const val LOG_PREFIX_LENGTH = 8

/** An id without a domain, such as a client's. */
@Serializable
data class PlainId(val value: String)

typealias ClientId = PlainId
