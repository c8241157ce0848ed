/*
 * Builds a MessageDetailsView from the 92 values produced for one row, in a form that fits the
 * FunctionN slot of the cursor mapper in this package. A caller uses the vararg invoke, which
 * checks the count and casts each slot to its expected type. It then calls the typed invoke, and
 * that passes the values unchanged and in the same order to the MessageDetailsView constructor. No
 * step matches values by name. The cursor's column indices, the casts, the typed parameters and
 * the constructor arguments are four parallel lists that must be edited together. An added column
 * needs a new entry in each, plus a higher arity and size check.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlin.jvm.functions.FunctionN
import kotlinx.datetime.Instant

/** Default row mapper that builds a [MessageDetailsView] from the 92 decoded columns. */
internal object SelectByConversationIdAndVisibilityRowMapper : FunctionN<MessageDetailsView> {
	/**
	 * Reports the parameter count that FunctionN callers rely on. It must equal both the number of
	 * values the cursor mapper passes and the size the vararg invoke accepts. All three are 92
	 * now.
	 */
	override val arity: Int
		get() = 92

	/**
	 * Forwards its parameters by position, so the constructor call must list them in the order
	 * MessageDetailsView declares. Neighbours of the same type, such as allReactionsJson,
	 * selfReactionsJson and mentions (all String), or asset_otr_key and asset_sha256 (both
	 * ByteArray?), would still compile if swapped and would silently land in the wrong fields. The
	 * parameter types are the types the adapters decode to, not the raw column types. Column 17 is
	 * read as a Long but arrives here as an Int, and columns 86 and 87 are read as Doubles but
	 * arrive as Floats.
	 */
	operator fun invoke(
		id: String,
		conversationId_: QualifiedIDEntity,
		contentType: MessageEntity.ContentType,
		date: Instant,
		senderUserId: QualifiedIDEntity,
		senderName: String?,
		status: MessageEntity.Status,
		last_edit_date: Instant?,
		visibility_: MessageEntity.Visibility,
		is_self_message: Boolean,
		expects_read_confirmation: Long?,
		self_deletion_end_date: Instant?,
		content_size: Long,
		sender_id: String?,
		senderHandle: String?,
		senderTeamId: String?,
		senderEmail: String?,
		senderAccentId: Int,
		senderAssetId: String?,
		senderConnectionStatus: ConnectionEntity.State,
		senderPreviewAssetId: QualifiedIDEntity?,
		senderCompleteAssetId: QualifiedIDEntity?,
		senderAvailabilityStatus: UserAvailabilityStatusEntity,
		senderUserType: UserTypeEntity,
		senderBotService: BotIdEntity?,
		senderDeleted: Boolean,
		senderExpiresAt: Instant?,
		senderDefederated: Boolean,
		senderSupportedProtocols: Set<SupportedProtocolEntity>?,
		senderActiveOneOnOneConversationId: QualifiedIDEntity?,
		senderDefederatedLastSeen: Long,
		senderBlocked_status: Long,
		senderIsProteusVerified: Boolean,
		text_body: String?,
		quotedMessageVisibilityEntity: Boolean?,
		quoted_message_timestamp: Long?,
		asset_mime_type: String?,
		asset_download_status: String?,
		asset_otr_key: ByteArray?,
		asset_sha256: ByteArray?,
		asset_client_id: String?,
		asset_id: String?,
		asset_domain: String?,
		asset_token: String?,
		asset_width: Int?,
		asset_height: Int?,
		asset_size: Long?,
		asset_encryption_algorithm: ByteArray?,
		asset_name: String?,
		caller_id: QualifiedIDEntity?,
		member_change_list: List<QualifiedIDEntity>?,
		member_change_type: MessageEntity.MemberChangeType?,
		restricted_asset_mime_type: String?,
		restricted_asset_otr_key: ByteArray?,
		restricted_asset_id: String?,
		restricted_asset_size: Long?,
		restricted_asset_domain: String?,
		restricted_asset_sha256: ByteArray?,
		restricted_asset_height: Long?,
		restricted_asset_is_ready: Boolean?,
		quotedMessageSenderId: String?,
		allReactionsJson: String,
		selfReactionsJson: String,
		mentions: String,
		quotedMessageSenderName: String?,
		quotedMessageSenderHandle: String?,
		quotedMessageSenderUserId: QualifiedIDEntity?,
		asset_is_ready: Boolean?,
		quoted_message_id: String?,
		quotedMessageCreationDate: Instant?,
		quotedMessageLastEditDate: Instant?,
		quotedMessageVisibility: MessageEntity.Visibility?,
		quotedMessageContentType: MessageEntity.ContentType?,
		quoted_text_body: String?,
		quoted_asset_mime_type: String?,
		quoted_asset_name: String?,
		quoted_location_name: String?,
		isQuotingSelfUser: Boolean?,
		isQuoteVerified: Boolean?,
		expireAfterMillis: Long?,
		recipient_failure_list: List<QualifiedIDEntity>?,
		message_failure_list: List<QualifiedIDEntity>?,
		buttonsJson: String,
		domain_list: List<String>?,
		federation_type: MessageEntity.FederationType?,
		protocol: ConversationEntity.Protocol?,
		latitude: Float?,
		longitude: Float?,
		locationName: String?,
		zoom: Int?,
		legal_hold_member_list: List<QualifiedIDEntity>?,
		legal_hold_type: MessageEntity.LegalHoldType?
	): MessageDetailsView = MessageDetailsView(id, conversationId_, contentType, date, senderUserId,
      senderName, status, last_edit_date, visibility_, is_self_message, expects_read_confirmation,
      self_deletion_end_date, content_size, sender_id, senderHandle, senderTeamId, senderEmail, senderAccentId, senderAssetId,
      senderConnectionStatus, senderPreviewAssetId, senderCompleteAssetId, senderAvailabilityStatus, senderUserType,
      senderBotService, senderDeleted, senderExpiresAt, senderDefederated, senderSupportedProtocols,
      senderActiveOneOnOneConversationId, senderDefederatedLastSeen, senderBlocked_status, senderIsProteusVerified, text_body,
      quotedMessageVisibilityEntity, quoted_message_timestamp, asset_mime_type, asset_download_status, asset_otr_key, asset_sha256,
      asset_client_id, asset_id, asset_domain, asset_token, asset_width, asset_height, asset_size,
      asset_encryption_algorithm, asset_name, caller_id, member_change_list, member_change_type, restricted_asset_mime_type,
      restricted_asset_otr_key, restricted_asset_id, restricted_asset_size, restricted_asset_domain,
      restricted_asset_sha256, restricted_asset_height, restricted_asset_is_ready, quotedMessageSenderId, allReactionsJson,
      selfReactionsJson, mentions, quotedMessageSenderName, quotedMessageSenderHandle, quotedMessageSenderUserId, asset_is_ready,
      quoted_message_id, quotedMessageCreationDate, quotedMessageLastEditDate, quotedMessageVisibility,
      quotedMessageContentType, quoted_text_body, quoted_asset_mime_type, quoted_asset_name,
      quoted_location_name, isQuotingSelfUser, isQuoteVerified,
      expireAfterMillis, recipient_failure_list, message_failure_list, buttonsJson, domain_list,
      federation_type, protocol, latitude, longitude, locationName, zoom, legal_hold_member_list, legal_hold_type)

	/**
	 * Entry point for callers that only see FunctionN, such as the cursor mapper, which has no
	 * compile-time knowledge of the 92 parameter types.
	 */
	override operator fun invoke(vararg args: Any?): MessageDetailsView {
		// Rejects a wrong count before any cast or indexing runs. For example, a row with 91
		// values fails here with IllegalArgumentException instead of an
		// ArrayIndexOutOfBoundsException at args[91].
		if (args.size != 92) throw IllegalArgumentException("Expected 92 arguments")
		// Each cast checks one slot at run time. A null cast to a non-null type throws
		// NullPointerException, and a value of another class throws ClassCastException, because
		// boxed numbers are not converted: a Long at slot 17 fails the cast to Int. The List and
		// Set casts (slots 28, 50, 80, 81, 83 and 90) are unchecked because of type erasure. They
		// check only that the value is a List or a Set, so a wrong element type shows up later,
		// when an element is read.
		return invoke(args[0] as String, args[1] as QualifiedIDEntity, args[2] as MessageEntity.ContentType, args[3] as Instant,
      args[4] as QualifiedIDEntity, args[5] as String?, args[6] as MessageEntity.Status, args[7] as Instant?, args[8] as
      MessageEntity.Visibility, args[9] as Boolean, args[10] as Long?, args[11] as Instant?, args[12] as Long, args[13] as
      String?, args[14] as String?, args[15] as String?, args[16] as String?, args[17] as Int, args[18] as String?, args[19] as
      ConnectionEntity.State, args[20] as QualifiedIDEntity?, args[21] as QualifiedIDEntity?, args[22] as UserAvailabilityStatusEntity,
      args[23] as UserTypeEntity, args[24] as BotIdEntity?, args[25] as Boolean, args[26] as Instant?, args[27] as Boolean, args[28]
      as Set<SupportedProtocolEntity>?, args[29] as QualifiedIDEntity?, args[30] as Long, args[31] as Long, args[32] as Boolean,
      args[33] as String?, args[34] as Boolean?, args[35] as Long?, args[36] as String?, args[37] as String?, args[38] as ByteArray?,
      args[39] as ByteArray?, args[40] as String?, args[41] as String?, args[42] as String?, args[43] as String?, args[44] as Int?,
      args[45] as Int?, args[46] as Long?, args[47] as ByteArray?, args[48] as String?, args[49] as QualifiedIDEntity?, args[50] as
      List<QualifiedIDEntity>?, args[51] as MessageEntity.MemberChangeType?, args[52] as String?, args[53] as ByteArray?, args[54]
      as String?, args[55] as Long?, args[56] as String?, args[57] as ByteArray?, args[58] as Long?, args[59] as Boolean?, args[60]
      as String?, args[61] as String, args[62] as String, args[63] as String, args[64] as String?, args[65] as String?, args[66] as
      QualifiedIDEntity?, args[67] as Boolean?, args[68] as String?, args[69] as Instant?, args[70] as Instant?, args[71] as
      MessageEntity.Visibility?, args[72] as MessageEntity.ContentType?, args[73] as String?, args[74] as String?, args[75] as
      String?, args[76] as String?, args[77] as Boolean?, args[78] as Boolean?, args[79] as Long?, args[80] as
      List<QualifiedIDEntity>?, args[81] as List<QualifiedIDEntity>?, args[82] as String, args[83] as List<String>?, args[84] as
      MessageEntity.FederationType?, args[85] as ConversationEntity.Protocol?, args[86] as Float?, args[87] as Float?, args[88] as
      String?, args[89] as Int?, args[90] as List<QualifiedIDEntity>?, args[91] as MessageEntity.LegalHoldType?)
	}
}
