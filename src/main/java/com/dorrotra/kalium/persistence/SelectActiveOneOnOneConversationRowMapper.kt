/*
 * Builds a Conversation from the 36 decoded values of one conversation row. A cursor mapper calls
 * the vararg invoke through the FunctionN interface, passing the values in column order. That
 * invoke checks the count, casts each value by position and delegates to the typed invoke. The
 * typed invoke then passes the values positionally to the Conversation constructor. Indices in the
 * vararg casts, the typed parameter order and the cursor's column indices must all agree. A shift
 * by one either fails a cast at runtime or, where neighbouring types match, silently puts a value
 * in the wrong field.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import kotlinx.datetime.Instant
import kotlin.jvm.functions.FunctionN

/**
 * A stateless singleton, so one instance can be shared by every cursor mapper that needs a
 * Conversation.
 */
internal object SelectActiveOneOnOneConversationRowMapper : FunctionN<Conversation> {

    // One argument per selected column
    override val arity: Int
        get() = 36

    /**
     * This is the typed entry point. Its parameter order mirrors the column order the cursor
     * mappers read. Nullable parameters are exactly those the cursor may leave null: plain
     * nullable text, nullable longs, and the ?.let-decoded columns. No conversion happens here.
     */
    @Suppress("LongMethod")
    fun invoke(
        qualified_id: QualifiedIDEntity,
        name: String?,
        type: ConversationEntity.Type,
        team: String?,
        mls_group_id: String?,
        mls_group_state: ConversationEntity.GroupState,
        mls_epoch: Long,
        channel_id: String?,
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
        channel_name: String?,
        sequence_number: Long?,
        last_sequence_number: Long?,
        is_moderated: Boolean,
        is_receipt_mode_enabled: Boolean,
        access_restricted: Boolean,
        self_deleting: Boolean,
        archived_date_time: Instant?,
        verification_status: ConversationEntity.VerificationStatus,
        proteus_verification_status: ConversationEntity.VerificationStatus,
        legal_hold_status_enabled: Boolean,
        legal_hold_status: ConversationEntity.LegalHoldStatus,
        hidden: Boolean,
        channel_access: ConversationEntity.ChannelAccess?,
        channel_add_permission: ConversationEntity.ChannelAddPermission?,
        channel_description: String?
    ): Conversation {
        // Arguments are positional, so swapping same-typed neighbours still compiles but silently
        // exchanges fields. Examples are sequence_number and last_sequence_number, or the four
        // booleans is_moderated through self_deleting.
        return Conversation(
            qualified_id,
            name,
            type,
            team,
            mls_group_id,
            mls_group_state,
            mls_epoch,
            channel_id,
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
            channel_name,
            sequence_number,
            last_sequence_number,
            is_moderated,
            is_receipt_mode_enabled,
            access_restricted,
            self_deleting,
            archived_date_time,
            verification_status,
            proteus_verification_status,
            legal_hold_status_enabled,
            legal_hold_status,
            hidden,
            channel_access,
            channel_add_permission,
            channel_description
        )
    }

    /**
     * The List casts cannot check their element types at runtime because of erasure. A wrong
     * element type only fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(vararg args: Any?): Conversation {
        // A wrong count fails here with IllegalArgumentException before any cast runs. For
        // example, 35 values are rejected instead of failing at index 35.
        require(args.size == 36) { "Expected 36 arguments" }
        // Positions 6 and 10 go through Number.toLong(), so a boxed Int 5 is accepted as 5L.
        // Positions 21 and 22 are cast straight to Long?, so an Int there would throw a
        // ClassCastException. A null at a non-null position makes its cast throw.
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
}
