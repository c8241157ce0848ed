/*
 * Turns one row of an SQLDelight cursor into an object by reading 92 columns in fixed order,
 * decoding those that have adapters, and passing every value by position to a caller-supplied
 * FunctionN. Column i of the query is read by index and becomes argument i, so the query's column
 * order, the reads here and the receiver's parameter order must all agree. A shift in any one of
 * them moves every later value to the wrong parameter. The adapters come from the MessageAdapter,
 * UserAdapter and content adapter groups held by queries, and no state is kept between calls.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

/**
 * Row mapper in the Function1<SqlCursor, Any> shape. The mapper field builds the result from the
 * decoded values, and queries supplies only column adapters, so no query runs here. Nothing is
 * stored per row, so one instance can map every row of a result set.
 */
internal class AssetMessageCursorMapper(
    private val mapper: FunctionN<Any>,
    private val queries: MessageAssetViewQueries
) : Function1<SqlCursor, Any> {

    /**
     * Reads only the current row and leaves moving the cursor to the caller. Each column is read
     * with the getter for its stored type and decoded through its adapter where one exists; the
     * return value is whatever mapper builds from the 92 values.
     */
    override fun invoke(cursor: SqlCursor): Any {
        // A trailing !! marks a column that must hold a value. A SQL NULL there throws
        // NullPointerException before any adapter or the mapper runs, which aborts the whole row.
        val id = cursor.getString(0)!!
        val conversationIdAdapted = queries.MessageAdapter.conversation_idAdapter.decode(cursor.getString(1)!!)
        val contentTypeAdapted = queries.MessageAdapter.content_typeAdapter.decode(cursor.getString(2)!!)
        val creationDateAdapted = queries.MessageAdapter.creation_dateAdapter.decode(cursor.getLong(3)!!)
        val senderUserId = queries.MessageAdapter.sender_user_idAdapter.decode(cursor.getString(4)!!)
        val textBody = cursor.getString(5)
        val status = queries.MessageAdapter.statusAdapter.decode(cursor.getString(6)!!)
        // Nullable columns use ?.let so the adapter runs only for a present value. For example, a
        // NULL in column 7 leaves lastEditDateAdapted null and skips last_edit_dateAdapter
        // entirely.
        val lastEditDateAdapted = cursor.getLong(7)?.let { queries.MessageAdapter.last_edit_dateAdapter.decode(it) }
        val visibilityAdapted = queries.MessageAdapter.visibilityAdapter.decode(cursor.getString(8)!!)
        // SqlCursor yields Boolean?. The !! here and at columns 25, 27 and 32 makes those
        // required, while columns 34, 59, 67, 77 and 78 stay nullable.
        val isSelfDeleting = cursor.getBoolean(9)!!
        val expireAfterMillis = cursor.getLong(10)
        val selfDeletionEndDateAdapted = cursor.getLong(11)?.let {
            queries.MessageAdapter.self_deletion_end_dateAdapter.decode(it)
        }
        val sequenceNumber = cursor.getLong(12)!!
        val userName = cursor.getString(13)
        val userHandle = cursor.getString(14)
        val userEmail = cursor.getString(15)
        val userTeamId = cursor.getString(16)
        // The column is read as a Long, and the receiver gets the output of accent_idAdapter at
        // position 17, not the raw Long.
        val userAccentIdAdapted = queries.UserAdapter.accent_idAdapter.decode(cursor.getLong(17)!!)
        val userTeamName = cursor.getString(18)
        val connectionStatusAdapted = queries.UserAdapter.connection_statusAdapter.decode(cursor.getString(19)!!)
        val previewAssetIdAdapted = cursor.getString(20)?.let {
            queries.UserAdapter.preview_asset_idAdapter.decode(it)
        }
        val completeAssetIdAdapted = cursor.getString(21)?.let {
            queries.UserAdapter.complete_asset_idAdapter.decode(it)
        }
        val userAvailabilityStatusAdapted = queries.UserAdapter.user_availability_statusAdapter.decode(cursor.getString(22)!!)
        val userTypeAdapted = queries.UserAdapter.user_typeAdapter.decode(cursor.getString(23)!!)
        val botServiceAdapted = cursor.getString(24)?.let { queries.UserAdapter.bot_serviceAdapter.decode(it) }
        val isDeleted = cursor.getBoolean(25)!!
        val expiresAtAdapted = cursor.getLong(26)?.let { queries.UserAdapter.expires_atAdapter.decode(it) }
        val isBlocked = cursor.getBoolean(27)!!
        val supportedProtocolsAdapted = cursor.getString(28)?.let {
            queries.UserAdapter.supported_protocolsAdapter.decode(it)
        }
        val oneOnOneConversationIdAdapted = cursor.getString(29)?.let {
            queries.UserAdapter.active_one_on_one_conversation_idAdapter.decode(it)
        }
        // Columns 30 and 31 pass on as raw Longs with no adapter, and column 32 as a required
        // Boolean. Their meaning is set by the receiver's parameters at the same positions, not by
        // these local names.
        val userType = cursor.getLong(30)!!
        val type = cursor.getLong(31)!!
        val deleted = cursor.getBoolean(32)!!
        val color = cursor.getString(33)
        val isUserAvailable = cursor.getBoolean(34)
        val timeStamp = cursor.getLong(35)
        val description = cursor.getString(36)
        val tokenSecret = cursor.getString(37)
        // Columns 38, 39, 47, 53 and 57 are raw byte arrays passed through undecoded, and a NULL
        // yields null.
        val decryptionKey = cursor.getBytes(38)
        val hash = cursor.getBytes(39)
        val assetMimeType = cursor.getString(40)
        val assetPath = cursor.getString(41)
        val assetToken = cursor.getString(42)
        val assetDomain = cursor.getString(43)
        val assetWidthAdapted = cursor.getLong(44)?.let { queries.MessageAssetContentAdapter.asset_widthAdapter.decode(it) }
        val assetHeightAdapted = cursor.getLong(45)?.let { queries.MessageAssetContentAdapter.asset_heightAdapter.decode(it) }
        val duration = cursor.getLong(46)
        val key = cursor.getBytes(47)
        val otrKey = cursor.getString(48)
        val caller_idAdapted = cursor.getString(49)?.let { queries.MessageMissedCallContentAdapter.caller_idAdapter.decode(it) }
        val member_change_listAdapted = cursor.getString(50)?.let {
            queries.MessageMemberChangeContentAdapter.member_change_listAdapter.decode(it)
        }
        val member_change_typeAdapted = cursor.getString(51)?.let {
            queries.MessageMemberChangeContentAdapter.member_change_typeAdapter.decode(it)
        }
        val quoted_message_id = cursor.getString(52)
        val referencedMessageHash = cursor.getBytes(53)
        val originalSender = cursor.getString(54)
        val originalTimestamp = cursor.getLong(55)
        val originalBody = cursor.getString(56)
        val originalHash = cursor.getBytes(57)
        val expiresAfter = cursor.getLong(58)
        val isVerified = cursor.getBoolean(59)
        val conversationName = cursor.getString(60)
        // Columns 61 to 63 and column 82 are required text passed without decoding, so any parsing
        // of these strings happens after mapping.
        val allReactions = cursor.getString(61)!!
        val selfUserReactions = cursor.getString(62)!!
        val mentions = cursor.getString(63)!!
        val quotedUserName = cursor.getString(64)
        val quotedUserHandle = cursor.getString(65)
        // Quote columns reuse the message's own adapters: 66 uses sender_user_idAdapter, 69
        // creation_dateAdapter, 70 last_edit_dateAdapter, 71 visibilityAdapter and 72
        // content_typeAdapter. The quoted values therefore decode to the same types as the main
        // message fields.
        val quotedUserId = cursor.getString(66)?.let { queries.MessageAdapter.sender_user_idAdapter.decode(it) }
        val quotedMessageEdited = cursor.getBoolean(67)
        val quotedAssetFileName = cursor.getString(68)
        val quotedMessageDateAdapted = cursor.getLong(69)?.let { queries.MessageAdapter.creation_dateAdapter.decode(it) }
        val quotedMessageLastEditDateAdapted = cursor.getLong(70)?.let { queries.MessageAdapter.last_edit_dateAdapter.decode(it) }
        val quotedMessageVisibilityAdapted = cursor.getString(71)?.let { queries.MessageAdapter.visibilityAdapter.decode(it) }
        val quotedContentTypeAdapted = cursor.getString(72)?.let { queries.MessageAdapter.content_typeAdapter.decode(it) }
        val quotedTextBody = cursor.getString(73)
        val quotedAssetMimeType = cursor.getString(74)
        val quotedAssetName = cursor.getString(75)
        val quotedLocationName = cursor.getString(76)
        val newConversationReceiptMode = cursor.getBoolean(77)
        val conversationReceiptModeChanged = cursor.getBoolean(78)
        val messageTimerChanged = cursor.getLong(79)
        // Columns 80 and 81 share recipient_failure_listAdapter, so they decode to the same list
        // type and differ only by position.
        val recipientsFailedWithNoClientsAdapted = cursor.getString(80)?.let {
            queries.MessageRecipientFailureAdapter.recipient_failure_listAdapter.decode(it)
        }
        val recipientsFailedDeliveryAdapted = cursor.getString(81)?.let {
            queries.MessageRecipientFailureAdapter.recipient_failure_listAdapter.decode(it)
        }
        val buttonsJson = cursor.getString(82)!!
        val federationDomainsAdapted = cursor.getString(83)?.let {
            queries.MessageFederationTerminatedContentAdapter.domain_listAdapter.decode(it)
        }
        val federationTypeAdapted = cursor.getString(84)?.let {
            queries.MessageFederationTerminatedContentAdapter.federation_typeAdapter.decode(it)
        }
        val protocolAdapted = cursor.getString(85)?.let {
            queries.MessageConversationProtocolChangedContentAdapter.protocolAdapter.decode(it)
        }
        // Coordinates are read with getDouble, and what is passed on is the adapter's output, not
        // the cursor's Double.
        val latitudeAdapted = cursor.getDouble(86)?.let {
            queries.MessageConversationLocationContentAdapter.latitudeAdapter.decode(it)
        }
        val longitudeAdapted = cursor.getDouble(87)?.let {
            queries.MessageConversationLocationContentAdapter.longitudeAdapter.decode(it)
        }
        val locationName = cursor.getString(88)
        val zoomAdapted = cursor.getLong(89)?.let {
            queries.MessageConversationLocationContentAdapter.zoomAdapter.decode(it)
        }
        val legalHoldMembersAdapted = cursor.getString(90)?.let {
            queries.MessageLegalHoldContentAdapter.legal_hold_member_listAdapter.decode(it)
        }
        val legalHoldTypeAdapted = cursor.getString(91)?.let {
            queries.MessageLegalHoldContentAdapter.legal_hold_typeAdapter.decode(it)
        }
        // Passes 92 arguments as a vararg without checking the count here, so a receiver that
        // requires a fixed size decides whether the call fails.
        return mapper.invoke(
            id, conversationIdAdapted, contentTypeAdapted, creationDateAdapted,
            senderUserId, textBody, status, lastEditDateAdapted, visibilityAdapted, isSelfDeleting, expireAfterMillis,
            selfDeletionEndDateAdapted, sequenceNumber, userName, userHandle, userEmail, userTeamId, userAccentIdAdapted,
            userTeamName, connectionStatusAdapted, previewAssetIdAdapted, completeAssetIdAdapted,
            userAvailabilityStatusAdapted, userTypeAdapted, botServiceAdapted, isDeleted, expiresAtAdapted, isBlocked,
            supportedProtocolsAdapted, oneOnOneConversationIdAdapted, userType, type, deleted, color,
            isUserAvailable, timeStamp, description, tokenSecret, decryptionKey, hash, assetMimeType, assetPath,
            assetToken, assetDomain, assetWidthAdapted, assetHeightAdapted, duration, key, otrKey, caller_idAdapted,
            member_change_listAdapted, member_change_typeAdapted, quoted_message_id, referencedMessageHash,
            originalSender, originalTimestamp, originalBody, originalHash, expiresAfter, isVerified, conversationName,
            allReactions, selfUserReactions, mentions, quotedUserName, quotedUserHandle, quotedUserId,
            quotedMessageEdited, quotedAssetFileName, quotedMessageDateAdapted, quotedMessageLastEditDateAdapted,
            quotedMessageVisibilityAdapted, quotedContentTypeAdapted, quotedTextBody, quotedAssetMimeType,
            quotedAssetName, quotedLocationName, newConversationReceiptMode, conversationReceiptModeChanged,
            messageTimerChanged, recipientsFailedWithNoClientsAdapted, recipientsFailedDeliveryAdapted, buttonsJson,
            federationDomainsAdapted, federationTypeAdapted, protocolAdapted, latitudeAdapted, longitudeAdapted,
            locationName, zoomAdapted, legalHoldMembersAdapted, legalHoldTypeAdapted
        )
    }

}
