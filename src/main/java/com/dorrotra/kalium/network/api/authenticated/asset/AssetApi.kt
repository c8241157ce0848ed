/*
 * Sends and fetches asset bytes as base64 text inside a JSON object, so both directions use the
 * same wrapper type. An upload answers with the key the backend gave the asset. A download looks
 * an asset up by domain and id and decodes its data back to bytes.
 */
package com.dorrotra.kalium.network.api.authenticated.asset

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.model.QualifiedIDDTO
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import java.util.Base64
import kotlinx.serialization.Serializable

/**
 * Carries asset bytes as base64 text in a "data" field, in both directions.
 */
@Serializable
private data class AssetDataDTO(val data: String)

/**
 * The key the backend gives an uploaded asset, with its domain.
 */
@Serializable
data class AssetKeyDTO(val key: String, val domain: String)

@Serializable
private data class PictureRequest(val asset: QualifiedIDDTO)

/** Assets kept by the backend (pictures, a message's encrypted file): uploaded, downloaded, and a picture made the signed-in user's. */
class AssetApi(private val networkClient: AuthenticatedNetworkClient) {

    /**
     * Encoding makes the body about a third larger: 3 bytes become 4 characters, and 300 bytes
     * become 400.
     */
    suspend fun uploadAsset(data: ByteArray): NetworkResponse<AssetKeyDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/assets") { setBody(AssetDataDTO(Base64.getEncoder().encodeToString(data))) } }

    /**
     * An error passes through unchanged. On success only the body is decoded; the headers and
     * status code are kept.
     */
    suspend fun downloadAsset(asset: QualifiedIDDTO): NetworkResponse<ByteArray> =
        when (val response = wrapKaliumResponse<AssetDataDTO> { networkClient.httpClient.get("$PATH_API/assets/${asset.domain}/${asset.id}") }) {
            is NetworkResponse.Success -> NetworkResponse.Success(Base64.getDecoder().decode(response.value.data), response.headers, response.httpCode)
            is NetworkResponse.Error -> response
        }

    /** Makes the uploaded [asset] the signed-in user's picture. */
    suspend fun updateSelfPicture(asset: QualifiedIDDTO): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.put("$PATH_API/self/picture") { setBody(PictureRequest(asset)) } }
}
