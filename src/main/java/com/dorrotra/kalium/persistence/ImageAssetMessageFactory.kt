/*
 * Builds a MessageAssetView from the fifteen image-asset values. They come in the same names,
 * types and order as the cursor mapper's function parameters, so invoke fits as that mapper when T
 * is MessageAssetView.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity

@Suppress("ArgumentListWrapping")
internal object ImageAssetMessageFactory {
    /**
     * Each argument is forwarded positionally and unchanged. Nullable asset fields such as mime
     * type, size and preview reach the view as null when absent. Reordering these parameters would
     * silently swap same-typed values like asset_height and asset_width.
     */
    @Suppress("ComplexCondition", "TooManyFunctions", "LongParameterList")
    operator fun invoke(
        id: String,
        conversation_id: QualifiedIDEntity,
        content_type: MessageEntity.ContentType,
        creation_date: kotlinx.datetime.Instant,
        visibility: com.dorrotra.kalium.persistence.dao.message.MessageEntity.Visibility,
        sender_user_id: QualifiedIDEntity,
        is_self: kotlin.Boolean,
        sender_name: kotlin.String?,
        other_user_id: QualifiedIDEntity?,
        other_user_deleted: kotlin.Boolean,
        asset_mime_type: kotlin.String?,
        asset_download_status: kotlin.String?,
        asset_height: kotlin.Int?,
        asset_width: kotlin.Int?,
        image_preview_asset: kotlin.String?,
    ): MessageAssetView = MessageAssetView(
        id,
        conversation_id,
        content_type,
        creation_date,
        visibility,
        sender_user_id,
        is_self,
        sender_name,
        other_user_id,
        other_user_deleted,
        asset_mime_type,
        asset_download_status,
        asset_height,
        asset_width,
        image_preview_asset
    )
}
