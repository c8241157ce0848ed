package com.dorrotra.kalium.network.api.authenticated.notification

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** One entry of the event stream: its id and the events it carries, each as the JSON [EventContentDTO] reads. */
@Serializable
data class EventResponse(val id: String, val payload: List<JsonObject>? = null)

@Serializable
data class NotificationResponse(val notifications: List<EventResponse>, @SerialName("has_more") val hasMore: Boolean = false)

/** The backend's event stream of one of the account's clients. */
class NotificationApi(private val networkClient: AuthenticatedNetworkClient) {

    /** The events for [clientId] after the one with the id [since] (all of them without one). */
    suspend fun notificationsSince(clientId: String, since: String?): NetworkResponse<NotificationResponse> =
        wrapKaliumResponse {
            networkClient.httpClient.get("$PATH_API/notifications") {
                parameter("client", clientId)
                if (since != null) parameter("since", since)
            }
        }
}
