package com.dorrotra.kalium.network.api.model

import kotlinx.serialization.Serializable

/** An id of a user or a conversation as the backend sends it: the value with its backend's domain. */
@Serializable
data class QualifiedIDDTO(val id: String, val domain: String)
