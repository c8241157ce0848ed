/*
 * Maps one row of a SQLDelight cursor to a caller-chosen type by reading fifteen columns by
 * position, decoding the typed ones through column adapters, and handing them, in order, to a
 * supplied function. The class is itself the (SqlCursor) -> T function, so it can be passed
 * wherever a row mapper is expected. The query's column order must match the indexes read here.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity

import kotlinx.datetime.Instant

/**
 * The adapters come from the Message, SelfUser and MessageAssetContent tables. They turn stored
 * strings and longs into ids, enums, instants and ints.
 */
@Suppress("LongParameterList")
internal class ImageAssetMessageCursorMapper<T : Any>(
    private val mapper: (
        id: String,
        conversation_id: QualifiedIDEntity,
        content_type: MessageEntity.ContentType,
        creation_date: Instant,
        visibility: MessageEntity.Visibility,
        sender_user_id: QualifiedIDEntity,
        is_self: Boolean,
        sender_name: String?,
        other_user_id: QualifiedIDEntity?,
        other_user_deleted: Boolean,
        asset_mime_type: String?,
        asset_download_status: String?,
        asset_height: Int?,
        asset_width: Int?,
        image_preview_asset: String?,
    ) -> T,
    // Column adapters of the owning MessageAssetViewQueries
    private val messageAdapter: Message.Adapter,
    private val selfUserAdapter: SelfUser.Adapter,
    private val messageAssetContentAdapter: MessageAssetContent.Adapter,
) : (SqlCursor) -> T {
    override fun invoke(cursor: SqlCursor): T {
        // Columns 0–6 and 9 are asserted non-null with !!, so a null there throws. The nullable
        // columns run through an adapter only when present, via let, and stay null otherwise. For
        // example, column 12 is read as a Long and becomes the Int? asset height.
        return mapper(
            cursor.getString(0)!!,
            messageAdapter.conversation_idAdapter.decode(cursor.getString(1)!!),
            messageAdapter.content_typeAdapter.decode(cursor.getString(2)!!),
            messageAdapter.creation_dateAdapter.decode(cursor.getLong(3)!!),
            messageAdapter.visibilityAdapter.decode(cursor.getString(4)!!),
            messageAdapter.sender_user_idAdapter.decode(cursor.getString(5)!!),
            cursor.getBoolean(6)!!,
            cursor.getString(7),
            cursor.getString(8)?.let { selfUserAdapter.idAdapter.decode(it) },
            cursor.getBoolean(9)!!,
            cursor.getString(10),
            cursor.getString(11),
            cursor.getLong(12)?.let { messageAssetContentAdapter.asset_heightAdapter.decode(it) },
            cursor.getLong(13)?.let { messageAssetContentAdapter.asset_widthAdapter.decode(it) },
            cursor.getString(14)
        )
    }
}
