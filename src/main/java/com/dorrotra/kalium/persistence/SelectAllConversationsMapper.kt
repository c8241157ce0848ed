/*
 * Builds a Conversation from the 36 column values of one conversation row. The typed invoke takes
 * each value as a named, typed parameter and passes it straight into the Conversation constructor,
 * with no conversion or defaulting. The vararg invoke is the entry point reached through the
 * FunctionN interface: it checks the count, casts each slot to the type of the matching parameter,
 * and forwards to the typed invoke. Callers that pass an untyped array must keep the same 36-slot
 * order as the typed parameter list.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import kotlinx.datetime.Instant
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

/**
 * Lambda is given arity 36. FunctionN is Kotlin's interface for functions with more than 22
 * parameters, so the generic entry point takes a vararg array instead of a fixed FunctionK type.
 */
internal object SelectAllConversationsMapper : Lambda<Conversation>(36), FunctionN<Conversation> {
    /**
     * Values are assigned by position: each parameter slot fills the Conversation property in the
     * same slot, whatever the names say. For example, archived_reason fills guest_room_link and
     * is_deleted fills is_channel. Reordering either this list or the constructor arguments below
     * moves values into other properties.
     */
    public operator fun invoke(
        qualified_id: QualifiedIDEntity,
        name: String?,
        type: ConversationEntity.Type,
        team_id: String?,
        group_id: String?,
        mls_group_state: ConversationEntity.GroupState,
        mls_epoch: Long,
        mls_group_id: String?,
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
        unread_mentions_count: Long?,
        archived: Boolean,
        hidden: Boolean,
        has_pending_invites: Boolean,
        is_team_channel: Boolean,
        archived_date_time: Instant?,
        verification_status: ConversationEntity.VerificationStatus,
        proteus_verification_status: ConversationEntity.VerificationStatus,
        is_ongoing_call: Boolean,
        legal_hold_status: ConversationEntity.LegalHoldStatus,
        is_deleted: Boolean,
        channel_access: ConversationEntity.ChannelAccess?,
        channel_add_permission: ConversationEntity.ChannelAddPermission?,
        channel_id: String?,
    ): Conversation = Conversation(
      qualified_id = qualified_id ,
      name = name ,
      type = type ,
      team_id = team_id ,
      mls_group_id = group_id ,
      mls_group_state = mls_group_state ,
      mls_epoch = mls_epoch ,
      mls_proposal_timer = mls_group_id ,
      protocol = protocol ,
      muted_status = muted_status ,
      muted_time = muted_time ,
      creator_id = creator_id ,
      last_modified_date = last_modified_date ,
      last_notified_date = last_notified_date ,
      last_read_date = last_read_date ,
      access_list = access_list ,
      access_role_list = access_role_list ,
      mls_last_keying_material_update_date = mls_last_keying_material_update_date ,
      mls_cipher_suite = mls_cipher_suite ,
      receipt_mode = receipt_mode ,
      guest_room_link = archived_reason ,
      message_timer = unread_count ,
      user_message_timer = unread_mentions_count ,
      incomplete_metadata = archived ,
      mls_degraded_notified = hidden ,
      is_guest_password_protected = has_pending_invites ,
      archived = is_team_channel ,
      archived_date_time = archived_date_time ,
      verification_status = verification_status ,
      proteus_verification_status = proteus_verification_status ,
      degraded_conversation_notified = is_ongoing_call ,
      legal_hold_status = legal_hold_status ,
      is_channel = is_deleted ,
      channel_access = channel_access ,
      channel_add_permission = channel_add_permission ,
      wire_cell = channel_id )

    override fun invoke(vararg `p1`: Any?): Conversation {
        // Any other length is rejected before casting, so a short array fails here with a clear
        // message instead of an ArrayIndexOutOfBoundsException partway through the casts.
        if (p1.size != 36) throw IllegalArgumentException("Expected 36 arguments")
        // Slots 6 and 10 are cast through Number, so an Int 5 becomes 5L. Slots 21 and 22 are cast
        // straight to Long?, so an Int there throws ClassCastException. A null in a non-nullable
        // slot, such as slot 0, fails the cast with NullPointerException. The List casts are
        // unchecked, so wrong element types surface only when the list is read.
        return invoke(
          p1[0] as QualifiedIDEntity,
          p1[1] as String?,
          p1[2] as ConversationEntity.Type,
          p1[3] as String?,
          p1[4] as String?,
          p1[5] as ConversationEntity.GroupState,
          (p1[6] as Number).toLong(),
          p1[7] as String?,
          p1[8] as ConversationEntity.Protocol,
          p1[9] as ConversationEntity.MutedStatus,
          (p1[10] as Number).toLong(),
          p1[11] as String,
          p1[12] as Instant,
          p1[13] as Instant?,
          p1[14] as Instant,
          p1[15] as List<ConversationEntity.Access>,
          p1[16] as List<ConversationEntity.AccessRole>,
          p1[17] as Instant,
          p1[18] as ConversationEntity.CipherSuite,
          p1[19] as ConversationEntity.ReceiptMode,
          p1[20] as String?,
          p1[21] as Long?,
          p1[22] as Long?,
          p1[23] as Boolean,
          p1[24] as Boolean,
          p1[25] as Boolean,
          p1[26] as Boolean,
          p1[27] as Instant?,
          p1[28] as ConversationEntity.VerificationStatus,
          p1[29] as ConversationEntity.VerificationStatus,
          p1[30] as Boolean,
          p1[31] as ConversationEntity.LegalHoldStatus,
          p1[32] as Boolean,
          p1[33] as ConversationEntity.ChannelAccess?,
          p1[34] as ConversationEntity.ChannelAddPermission?,
          p1[35] as String?,
        )
    }
}
