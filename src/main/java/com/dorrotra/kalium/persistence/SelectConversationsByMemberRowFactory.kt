/*
 * Builds a Conversation from the 36 values the conversation-by-member mapper produces. The vararg
 * entry point checks the count, casts each argument by position to its column type and forwards to
 * the typed overload. That overload passes every field unchanged to the Conversation constructor.
 * Positions here must stay in step with the column order read by the mapper, or values land in the
 * wrong fields or fail their casts.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import kotlin.jvm.functions.FunctionN
import kotlinx.datetime.Instant

internal object SelectConversationsByMemberRowFactory : FunctionN<Conversation> {
  /**
   * Reports the same count that invoke enforces. Both numbers must change together whenever the
   * column list changes.
   */
  override val arity: Int
    get() = 36

  public override fun invoke(vararg args: Any?): Conversation {
    // A wrong count fails fast with IllegalArgumentException before any cast runs. For example, 35
    // values from a shortened query stop here instead of failing with an out-of-range index.
    require(args.size == 36) {
        "Expected 36 arguments"
      }
    // Each cast throws if a value has another type. Columns 6 and 10 go through Number.toLong(),
    // so any boxed number is accepted, while 21 and 22 must already be Long or null. The List
    // casts check only the list itself, not its elements, since generics are erased on the JVM.
    return invoke(
      args[0] as QualifiedIDEntity, 
      args[1] as String?, 
      args[2] as ConversationEntity.Type, 
      args[3] as String?, 
      args[4] as String?, 
      args[5] as ConversationEntity.GroupState, 
      (args[6] as Number).toLong(), 
      args[7] as String?, 
      args[8] as ConversationEntity.Protocol, 
      args[9] as ConversationEntity.MutedStatus, 
      (args[10] as Number).toLong(), 
      args[11] as String, 
      args[12] as Instant, 
      args[13] as Instant?, 
      args[14] as Instant, 
      args[15] as List<ConversationEntity.Access>,
      args[16] as List<ConversationEntity.AccessRole>, 
      args[17] as Instant, 
      args[18] as ConversationEntity.CipherSuite, 
      args[19] as ConversationEntity.ReceiptMode, 
      args[20] as String?, 
      args[21] as Long?, 
      args[22] as Long?, 
      args[23] as Boolean, 
      args[24] as Boolean, 
      args[25] as Boolean,
      args[26] as Boolean, 
      args[27] as Instant?, 
      args[28] as ConversationEntity.VerificationStatus, 
      args[29] as ConversationEntity.VerificationStatus, 
      args[30] as Boolean, 
      args[31] as ConversationEntity.LegalHoldStatus, 
      args[32] as Boolean, 
      args[33] as ConversationEntity.ChannelAccess?, 
      args[34] as ConversationEntity.ChannelAddPermission?, 
      args[35] as String?
    )
  }

  /**
   * Parameters are passed to Conversation by position, so adjacent parameters of the same type
   * would swap silently if reordered. Examples are the two VerificationStatus values or the four
   * Boolean flags.
   */
  public fun invoke(
    qualified_id: QualifiedIDEntity,
    name: String?,
    type: ConversationEntity.Type,
    team: String?,
    mls_group_id: String?,
    mls_group_state: ConversationEntity.GroupState,
    mls_epoch: Long,
    mls_epoch_key: String?,
    protocol: ConversationEntity.Protocol,
    muted_status: ConversationEntity.MutedStatus,
    muted_time: Long,
    creator_id: String,
    last_modified_date: Instant,
    last_notified_date: Instant?,
    last_read_date: Instant,
    access_list: List<ConversationEntity.Access>,
    access_role_list: List<ConversationEntity.AccessRole>,
    mls_last_keying_material_update_date: Instant,
    mls_cipher_suite: ConversationEntity.CipherSuite,
    receipt_mode: ConversationEntity.ReceiptMode,
    archived_reason: String?,
    unread_count: Long?,
    missed_call_count: Long?,
    is_creator_allowed: Boolean,
    is_member_list_hidden: Boolean,
    is_unread_hidden: Boolean,
    is_self_creator: Boolean,
    archived_date_time: Instant?,
    verification_status: ConversationEntity.VerificationStatus,
    proteus_verification_status: ConversationEntity.VerificationStatus,
    is_legal_hold_enabled: Boolean,
    legal_hold_status: ConversationEntity.LegalHoldStatus,
    is_channel_feature_enabled: Boolean,
    channel_access: ConversationEntity.ChannelAccess?,
    channel_add_permission: ConversationEntity.ChannelAddPermission?,
    last_sync_token: String?
  ): Conversation = Conversation(qualified_id,
      name,
      type,
      team,
      mls_group_id,
      mls_group_state,
      mls_epoch,
      mls_epoch_key,
      protocol,
      muted_status,
      muted_time,
      creator_id,
      last_modified_date,
      last_notified_date,
      last_read_date,
      access_list,
      access_role_list,
      mls_last_keying_material_update_date,
      mls_cipher_suite,
      receipt_mode,
      archived_reason,
      unread_count,
      missed_call_count,
      is_creator_allowed,
      is_member_list_hidden,
      is_unread_hidden,
      is_self_creator,
      archived_date_time,
      verification_status,
      proteus_verification_status,
      is_legal_hold_enabled,
      legal_hold_status,
      is_channel_feature_enabled,
      channel_access,
      channel_add_permission,
      last_sync_token)
}
