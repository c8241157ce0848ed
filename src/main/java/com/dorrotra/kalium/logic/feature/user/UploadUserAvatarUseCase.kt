package com.dorrotra.kalium.logic.feature.user

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.asset.AssetApi
import com.dorrotra.kalium.network.api.model.QualifiedIDDTO
import com.dorrotra.kalium.persistence.UserDatabase
import java.io.File
import kotlinx.datetime.Clock

/**
 * Makes the picture at [imageDataPath] the self user's avatar: it is uploaded to the backend as an
 * asset and made the self user's picture there, which the other users get with the self user; the
 * account keeps the asset at that path, and the self user's picture names it. Returns the asset's id.
 */
class UploadUserAvatarUseCase internal constructor(
    private val selfUserId: QualifiedID,
    private val database: UserDatabase,
    private val assetApi: AssetApi
) {
    suspend operator fun invoke(imageDataPath: String, imageDataSize: Long): Either<CoreFailure, QualifiedID> =
        wrapStorageRequest { File(imageDataPath).readBytes() }
            .flatMap { data -> wrapApiRequest { assetApi.uploadAsset(data) } }
            .flatMap { uploaded ->
                val asset = QualifiedIDDTO(uploaded.key, uploaded.domain)
                wrapApiRequest { assetApi.updateSelfPicture(asset) }.map { QualifiedID(asset.id, asset.domain) }
            }
            .flatMap { assetId ->
                wrapStorageRequest {
                    database.transaction {
                        database.assetsQueries.insertAsset(assetId.value, assetId.domain, imageDataPath, imageDataSize, Clock.System.now().toEpochMilliseconds())
                        database.usersQueries.updatePartialUserInformation(null, null, null, null, assetId.toDao(), assetId.toDao(), null, selfUserId.toDao())
                    }
                    assetId
                }
            }
}
