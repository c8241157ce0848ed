/*
 * Turns one row of a message query into a caller-chosen value of type T, as a Function1 over
 * SqlCursor that can run once per row. Each argument comes from a fixed column index, so the
 * argument order must match the query's column order exactly. Columns typed as non-null are read
 * with !!, so a NULL there throws NullPointerException. Columns stored in a database-level form
 * (text ids, epoch longs, doubles) go through the matching adapter on queries. Nullable ones are
 * checked first, so an adapter only ever receives a non-null value and a NULL column becomes a
 * null argument.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

/**
 * Reads one row of selectByConversationIdAndSenderIdAndType, decoding columns through the
 * adapters of [queries], and hands the 92 values to [mapper].
 */
internal class SelectByConversationIdAndSenderIdAndTypeCursorMapper<T : Any>(
    private val queries: MessagesQueries,
    private val mapper: (
        id: kotlin.String,
        conversationId_: com.dorrotra.kalium.persistence.dao.QualifiedIDEntity,
        contentType_: MessageEntity.ContentType,
        date: Instant,
        senderUserId_: com.dorrotra.kalium.persistence.dao.QualifiedIDEntity,
        senderName: kotlin.String?,
        status: com.dorrotra.kalium.persistence.dao.message.MessageEntity.Status,
        lastEditDate: Instant?,
        visibility: com.dorrotra.kalium.persistence.dao.message.MessageEntity.Visibility,
        isEphemeral: kotlin.Boolean,
        selfDeletionDuration: kotlin.Long?,
        selfDeletionEndDate: Instant?,
        sequenceNumber: kotlin.Long,
        userName: kotlin.String?,
        userHandle: kotlin.String?,
        userEmail: kotlin.String?,
        userPhone: kotlin.String?,
        accentId: kotlin.Int,
        teamId: kotlin.String?,
        senderConnectionStatus: com.dorrotra.kalium.persistence.dao.ConnectionEntity.State,
        previewAssetId: com.dorrotra.kalium.persistence.dao.QualifiedIDEntity?,
        completeAssetId: com.dorrotra.kalium.persistence.dao.QualifiedIDEntity?,
        senderAvailabilityStatus: UserAvailabilityStatusEntity,
        senderUserType: UserTypeEntity,
        botService: com.dorrotra.kalium.persistence.dao.BotIdEntity?,
        deleted: kotlin.Boolean,
        expiresAt: Instant?,
        defederated: kotlin.Boolean,
        supportedProtocols: kotlin.collections.Set<SupportedProtocolEntity>?,
        activeOneOnOneConversationId: com.dorrotra.kalium.persistence.dao.QualifiedIDEntity?,
        userVersion: kotlin.Long,
        userRevision: kotlin.Long,
        is_verified: kotlin.Boolean,
        created_by: kotlin.String?,
        is_proteus_verified: kotlin.Boolean?,
        last_seen_timestamp: kotlin.Long?,
        labelTag: kotlin.String?,
        labelNotes: kotlin.String?,
        preview_asset: kotlin.ByteArray?,
        complete_asset: kotlin.ByteArray?,
        mime_type: kotlin.String?,
        encrypted_data_path: kotlin.String?,
        owner: kotlin.String?,
        message_id: kotlin.String?,
        asset_width: kotlin.Int?,
        asset_height: kotlin.Int?,
        asset_size: kotlin.Long?,
        encrypted_data_key: kotlin.ByteArray?,
        encrypted_data_sha256: kotlin.String?,
        caller_id: com.dorrotra.kalium.persistence.dao.QualifiedIDEntity?,
        member_change_list: kotlin.collections.List<com.dorrotra.kalium.persistence.dao.QualifiedIDEntity>?,
        member_change_type: MessageEntity.MemberChangeType?,
        text_body: kotlin.String?,
        text_hash: kotlin.ByteArray?,
        locale: kotlin.String?,
        validated_locale_timestamp: kotlin.Long?,
        quoted_message_id: kotlin.String?,
        data: kotlin.ByteArray?,
        data_size: kotlin.Long?,
        is_readable: kotlin.Boolean?,
        userId: kotlin.String?,
        allReactionsJson: kotlin.String,
        selfReactionsJson: kotlin.String,
        mentions: kotlin.String,
        quoted_text_body: kotlin.String?,
        sender_name: kotlin.String?,
        originalMessageSenderId: com.dorrotra.kalium.persistence.dao.QualifiedIDEntity?,
        isQuotingSelfUser: kotlin.Boolean?,
        quotedWireLink: kotlin.String?,
        quoted_creation_date: Instant?,
        quoted_last_edit_date: Instant?,
        quoted_visibility: MessageEntity.Visibility?,
        quoted_content_type: MessageEntity.ContentType?,
        quoted_asset_metadata_mime_type: kotlin.String?,
        quoted_asset_metadata_name: kotlin.String?,
        quoted_asset_metadata_otr_key: kotlin.String?,
        quoted_asset_metadata_sha256_key: kotlin.String?,
        quoted_asset_metadata_is_vid: kotlin.Boolean?,
        quoted_asset_metadata_is_audio: kotlin.Boolean?,
        quoted_asset_metadata_size: kotlin.Long?,
        failedToSendRecipients: kotlin.collections.List<com.dorrotra.kalium.persistence.dao.QualifiedIDEntity>?,
        _conversation_id: kotlin.collections.List<com.dorrotra.kalium.persistence.dao.QualifiedIDEntity>?,
        buttonsJson: kotlin.String,
        failed_federation_id_list: kotlin.collections.List<kotlin.String>?,
        federation_type: MessageEntity.FederationType?,
        conversationProtocol: ConversationEntity.Protocol?,
        latitude: kotlin.Float?,
        longitude: kotlin.Float?,
        newLocationNameHidden: kotlin.String?,
        zoom: kotlin.Int?,
        legal_hold_member_list: kotlin.collections.List<com.dorrotra.kalium.persistence.dao.QualifiedIDEntity>?,
        legal_hold_type: MessageEntity.LegalHoldType?,
    ) -> T,
) : Function1<SqlCursor, T> {
    // Argument i is read from column i, from 0 up to 91. For example, column 3 holds a Long that
    // creation_dateAdapter turns into the Instant passed as date. A nullable adapted column is
    // read twice, once for the null test and once for the decode, so the two reads must see the
    // same row. Columns without an adapter are passed through as the cursor returns them.
    public override fun invoke(cursor: SqlCursor): T = mapper(
        cursor.getString(0)!!,
        queries.MessageAdapter.conversation_idAdapter.decode(cursor.getString(1)!!),
        queries.MessageAdapter.content_typeAdapter.decode(cursor.getString(2)!!),
        queries.MessageAdapter.creation_dateAdapter.decode(cursor.getLong(3)!!),
        queries.MessageAdapter.sender_user_idAdapter.decode(cursor.getString(4)!!),
        cursor.getString(5),
        queries.MessageAdapter.statusAdapter.decode(cursor.getString(6)!!),
        if (cursor.getLong(7) != null) {
            // Decodes the stored Long into an Instant only once the null check has passed. The !!
            // cannot fail here, because both reads hit the same column of the current row.
            queries.MessageAdapter.last_edit_dateAdapter.decode(cursor.getLong(7)!!)
        } else {
            // A NULL edit date becomes a null lastEditDate without calling the adapter.
            null
        },
        queries.MessageAdapter.visibilityAdapter.decode(cursor.getString(8)!!),
        cursor.getBoolean(9)!!,
        cursor.getLong(10),
        if (cursor.getLong(11) != null) {
            // Only the end date is converted to an Instant. The duration in column 10 is passed on
            // as a raw nullable Long.
            queries.MessageAdapter.self_deletion_end_dateAdapter.decode(cursor.getLong(11)!!)
        } else {
            null
        },
        cursor.getLong(12)!!,
        cursor.getString(13),
        cursor.getString(14),
        cursor.getString(15),
        cursor.getString(16),
        queries.UserAdapter.accent_idAdapter.decode(cursor.getLong(17)!!),
        cursor.getString(18),
        queries.UserAdapter.connection_statusAdapter.decode(cursor.getString(19)!!),
        if (cursor.getString(20) != null) {
            // The user columns use UserAdapter, so text ids such as this preview asset id become
            // QualifiedIDEntity values.
            queries.UserAdapter.preview_asset_idAdapter.decode(cursor.getString(20)!!)
        } else {
            null
        },
        if (cursor.getString(21) != null) {
            queries.UserAdapter.complete_asset_idAdapter.decode(cursor.getString(21)!!)
        } else {
            null
        },
        queries.UserAdapter.user_availability_statusAdapter.decode(cursor.getString(22)!!),
        queries.UserAdapter.user_typeAdapter.decode(cursor.getString(23)!!),
        if (cursor.getString(24) != null) {
            // A non-null bot service string is decoded into a BotIdEntity. NULL leaves botService
            // null.
            queries.UserAdapter.bot_serviceAdapter.decode(cursor.getString(24)!!)
        } else {
            null
        },
        cursor.getBoolean(25)!!,
        if (cursor.getLong(26) != null) {
            // The expiry is stored as a Long and only becomes an Instant when present.
            queries.UserAdapter.expires_atAdapter.decode(cursor.getLong(26)!!)
        } else {
            null
        },
        cursor.getBoolean(27)!!,
        if (cursor.getString(28) != null) {
            // The stored text is decoded into a Set of protocols. A NULL column gives null rather
            // than a set.
            queries.UserAdapter.supported_protocolsAdapter.decode(cursor.getString(28)!!)
        } else {
            null
        },
        if (cursor.getString(29) != null) {
            // The active one-on-one conversation id is decoded like the other qualified ids, but
            // through its own adapter.
            queries.UserAdapter.active_one_on_one_conversation_idAdapter.decode(cursor.getString(29)!!)
        } else {
            null
        },
        cursor.getLong(30)!!,
        cursor.getLong(31)!!,
        cursor.getBoolean(32)!!,
        cursor.getString(33),
        cursor.getBoolean(34),
        cursor.getLong(35),
        cursor.getString(36),
        cursor.getString(37),
        cursor.getBytes(38),
        cursor.getBytes(39),
        cursor.getString(40),
        cursor.getString(41),
        cursor.getString(42),
        cursor.getString(43),
        if (cursor.getLong(44) != null) {
            // The cursor only returns integers as Long, so the width adapter narrows the value to
            // the Int the mapper expects.
            queries.MessageAssetContentAdapter.asset_widthAdapter.decode(cursor.getLong(44)!!)
        } else {
            null
        },
        if (cursor.getLong(45) != null) {
            // The height gets the same Long-to-Int decoding as the width, with NULL kept as null.
            queries.MessageAssetContentAdapter.asset_heightAdapter.decode(cursor.getLong(45)!!)
        } else {
            null
        },
        cursor.getLong(46),
        cursor.getBytes(47),
        cursor.getString(48),
        if (cursor.getString(49) != null) {
            // A missed-call caller id decodes to a QualifiedIDEntity only when the row has one.
            queries.MessageMissedCallContentAdapter.caller_idAdapter.decode(cursor.getString(49)!!)
        } else {
            null
        },
        if (cursor.getString(50) != null) {
            // The member change list is stored as one text column and decoded into a List of
            // qualified ids.
            queries.MessageMemberChangeContentAdapter.member_change_listAdapter.decode(cursor.getString(50)!!)
        } else {
            null
        },
        if (cursor.getString(51) != null) {
            // Turns the stored text into a MemberChangeType. NULL means the argument is null.
            queries.MessageMemberChangeContentAdapter.member_change_typeAdapter.decode(cursor.getString(51)!!)
        } else {
            null
        },
        cursor.getString(52),
        cursor.getBytes(53),
        cursor.getString(54),
        cursor.getLong(55),
        cursor.getString(56),
        cursor.getBytes(57),
        cursor.getLong(58),
        cursor.getBoolean(59),
        cursor.getString(60),
        cursor.getString(61)!!,
        cursor.getString(62)!!,
        cursor.getString(63)!!,
        cursor.getString(64),
        cursor.getString(65),
        if (cursor.getString(66) != null) {
            // The quoted sender id reuses the message table's sender_user_id adapter, so it is
            // decoded exactly like column 4. Unlike column 4, it may be NULL.
            queries.MessageAdapter.sender_user_idAdapter.decode(cursor.getString(66)!!)
        } else {
            null
        },
        cursor.getBoolean(67),
        cursor.getString(68),
        if (cursor.getLong(69) != null) {
            // The quoted creation date reuses creation_dateAdapter. A NULL column yields null
            // rather than failing as a NULL in column 3 would.
            queries.MessageAdapter.creation_dateAdapter.decode(cursor.getLong(69)!!)
        } else {
            null
        },
        if (cursor.getLong(70) != null) {
            // The quoted edit date shares the main edit date's adapter and null handling.
            queries.MessageAdapter.last_edit_dateAdapter.decode(cursor.getLong(70)!!)
        } else {
            null
        },
        if (cursor.getString(71) != null) {
            // The quoted visibility and the quoted content type below reuse the adapters of
            // columns 8 and 2, now for nullable values.
            queries.MessageAdapter.visibilityAdapter.decode(cursor.getString(71)!!)
        } else {
            null
        },
        if (cursor.getString(72) != null) {
            queries.MessageAdapter.content_typeAdapter.decode(cursor.getString(72)!!)
        } else {
            null
        },
        cursor.getString(73),
        cursor.getString(74),
        cursor.getString(75),
        cursor.getString(76),
        cursor.getBoolean(77),
        cursor.getBoolean(78),
        cursor.getLong(79),
        if (cursor.getString(80) != null) {
            // The failed recipients text is decoded into a List of qualified ids through
            // recipient_failure_listAdapter.
            queries.MessageRecipientFailureAdapter.recipient_failure_listAdapter.decode(cursor.getString(80)!!)
        } else {
            null
        },
        if (cursor.getString(81) != null) {
            // Column 81 is decoded with the same recipient_failure_list adapter as column 80. Its
            // text must therefore be in that adapter's list format to decode.
            queries.MessageRecipientFailureAdapter.recipient_failure_listAdapter.decode(cursor.getString(81)!!)
        } else {
            null
        },
        cursor.getString(82)!!,
        if (cursor.getString(83) != null) {
            // The federation domain list decodes to a List of plain strings, not qualified ids.
            queries.MessageFederationTerminatedContentAdapter.domain_listAdapter.decode(cursor.getString(83)!!)
        } else {
            null
        },
        if (cursor.getString(84) != null) {
            // A stored federation type string becomes a FederationType only when present.
            queries.MessageFederationTerminatedContentAdapter.federation_typeAdapter.decode(cursor.getString(84)!!)
        } else {
            null
        },
        if (cursor.getString(85) != null) {
            // The protocol-changed content decodes to a ConversationEntity.Protocol, or null when
            // the column is NULL.
            queries.MessageConversationProtocolChangedContentAdapter.protocolAdapter.decode(cursor.getString(85)!!)
        } else {
            null
        },
        if (cursor.getDouble(86) != null) {
            // Coordinates come out of the cursor as Double and are converted by latitudeAdapter
            // into the Float the mapper takes.
            queries.MessageConversationLocationContentAdapter.latitudeAdapter.decode(cursor.getDouble(86)!!)
        } else {
            null
        },
        if (cursor.getDouble(87) != null) {
            // The longitude gets the same Double-to-Float decoding as the latitude.
            queries.MessageConversationLocationContentAdapter.longitudeAdapter.decode(cursor.getDouble(87)!!)
        } else {
            null
        },
        cursor.getString(88),
        if (cursor.getLong(89) != null) {
            // The zoom is read as a Long and narrowed to Int by zoomAdapter. Column 88, just
            // before it, is passed as a raw string.
            queries.MessageConversationLocationContentAdapter.zoomAdapter.decode(cursor.getLong(89)!!)
        } else {
            null
        },
        if (cursor.getString(90) != null) {
            // Legal hold members are decoded from text into a List of qualified ids.
            queries.MessageLegalHoldContentAdapter.legal_hold_member_listAdapter.decode(cursor.getString(90)!!)
        } else {
            null
        },
        if (cursor.getString(91) != null) {
            // Column 91, the last one, becomes the final argument, legal_hold_type, after which
            // mapper builds the returned T.
            queries.MessageLegalHoldContentAdapter.legal_hold_typeAdapter.decode(cursor.getString(91)!!)
        } else {
            null
        },
    )
}
