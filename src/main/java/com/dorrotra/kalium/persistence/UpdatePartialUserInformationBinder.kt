/*
 * Binds eleven parameters for a partial update of user fields. Scalar fields are bound directly.
 * The three adapter-encoded values are encoded once up front and each is then bound to two
 * neighbouring indices, with the encoded qualifiedId last at index 10.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity

internal class UpdatePartialUserInformationBinder(
    private val previewAssetId: QualifiedIDEntity?,
    private val completeAssetId: QualifiedIDEntity?,
    private val supportedProtocols: Set<SupportedProtocolEntity>?,
    private val name: String?,
    private val handle: String?,
    private val email: String?,
    private val accentId: Long?,
    private val usersQueries: UsersQueries,
    private val qualifiedId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(execute: SqlPreparedStatement) {
        // Each value is encoded once even though it is bound twice. A null input skips the adapter
        // and binds null to both of its slots, so a null previewAssetId, for example, fills
        // indices 4 and 5 with null.
        val flatPreviewAssetId = previewAssetId?.let(usersQueries.UserAdapter.preview_asset_idAdapter::encode)
        val flatCompleteAssetId = completeAssetId?.let(usersQueries.UserAdapter.complete_asset_idAdapter::encode)
        val flatSupportedProtocols = supportedProtocols?.let(usersQueries.UserAdapter.supported_protocolsAdapter::encode)
        execute.bindString(0,name)
        execute.bindString(1,handle)
        execute.bindString(2,email)
        execute.bindLong(3,accentId)
        execute.bindString(4,flatPreviewAssetId)
        execute.bindString(5,flatPreviewAssetId)
        execute.bindString(6,flatCompleteAssetId)
        execute.bindString(7,flatCompleteAssetId)
        execute.bindString(8,flatSupportedProtocols)
        execute.bindString(9,flatSupportedProtocols)
        execute.bindString(10,usersQueries.UserAdapter.qualified_idAdapter.encode(qualifiedId))
    }
}
