package com.dorrotra.kalium.persistence.dao

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A user, conversation or asset id qualified by its backend domain. Columns store it as
 * "value@domain"; the message views build JSON with the serial names below from that form.
 */
@Serializable
data class QualifiedIDEntity(
    @SerialName("value") val value: String,
    @SerialName("domain") val domain: String
)
