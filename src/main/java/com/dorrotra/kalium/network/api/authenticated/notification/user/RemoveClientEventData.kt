/*
 * Deserializes a JSON object whose "id" field becomes clientId, via kotlinx.serialization.
 */
package com.dorrotra.kalium.network.api.authenticated.notification.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveClientEventData(
    @SerialName("id") val clientId: String
)
