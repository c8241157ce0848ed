/*
 * Reads and changes users through single requests, each wrapped in wrapKaliumResponse. The private
 * request classes set the JSON key names, and the public ones read the answers. Lookups by id use
 * POST so the whole id list travels in the body, while search puts its text in the "q" query
 * parameter.
 */
package com.dorrotra.kalium.network.api.authenticated.user

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.model.QualifiedIDDTO
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A user as the backend describes it; the email only for the signed-in user. */
@Serializable
data class UserDTO(
    val id: String,
    val domain: String,
    val name: String,
    val handle: String? = null,
    @SerialName("accent_id") val accentId: Int = 0,
    val team: String? = null,
    val email: String? = null,
    val picture: QualifiedIDDTO? = null
)

/**
 * The answer of listUsers; its users arrive under the "found" key.
 */
@Serializable
data class ListUsersDTO(val found: List<UserDTO>)

/**
 * The answer of searchContacts, read from the "documents" key.
 */
@Serializable
data class SearchContactsDTO(val documents: List<UserDTO>)

/**
 * Sends the ids under "qualified_ids", each with its domain.
 */
@Serializable
private data class ListUsersRequest(@SerialName("qualified_ids") val qualifiedIds: List<QualifiedIDDTO>)

/**
 * Body of updateHandle: {"handle": ...}.
 */
@Serializable
private data class HandleRequest(val handle: String)

/** The signed-in user and the users it can see. */
class UserApi(private val networkClient: AuthenticatedNetworkClient) {

    /**
     * GET on /self. Of these calls, this one returns the signed-in user rather than others.
     */
    suspend fun getSelf(): NetworkResponse<UserDTO> = wrapKaliumResponse { networkClient.httpClient.get("$PATH_API/self") }

    /**
     * PUT to /self/handle; the Unit result carries only success or error.
     */
    suspend fun updateHandle(handle: String): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.put("$PATH_API/self/handle") { setBody(HandleRequest(handle)) } }

    /**
     * POST to users/list-by-ids, with every id in one body.
     */
    suspend fun listUsers(ids: List<QualifiedIDDTO>): NetworkResponse<ListUsersDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/users/list-by-ids") { setBody(ListUsersRequest(ids)) } }

    /** The users other than self whose name or handle contains [query]. */
    suspend fun searchContacts(query: String): NetworkResponse<SearchContactsDTO> =
        wrapKaliumResponse { networkClient.httpClient.get("$PATH_API/search/contacts") { parameter("q", query) } }
}
