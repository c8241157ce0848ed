package com.dorrotra.kalium.logic.feature.user

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.UserDatabase
import java.util.UUID
import kotlinx.datetime.Clock

/**
 * Makes the picture at [imageDataPath] the self user's avatar: it is stored as an asset of the
 * account's, which the self user's picture names; returns the asset's id. (The picture is not
 * uploaded to the backend yet, so only this device shows it.)
 */
class UploadUserAvatarUseCase internal constructor(private val selfUserId: QualifiedID, private val database: UserDatabase) {
    suspend operator fun invoke(imageDataPath: String, imageDataSize: Long): Either<CoreFailure, QualifiedID> = wrapStorageRequest {
        val assetId = QualifiedID(UUID.randomUUID().toString(), selfUserId.domain)
        database.transaction {
            database.assetsQueries.insertAsset(assetId.value, assetId.domain, imageDataPath, imageDataSize, Clock.System.now().toEpochMilliseconds())
            database.usersQueries.updatePartialUserInformation(null, null, null, null, assetId.toDao(), assetId.toDao(), null, selfUserId.toDao())
        }
        assetId
    }
}
