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
)
