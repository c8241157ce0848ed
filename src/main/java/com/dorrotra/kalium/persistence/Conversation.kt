/*
 * Holds one conversation row as plain values, with Kotlin types such as enums, lists, qualified
 * IDs and instants in place of stored text and integers. The Adapter's ColumnAdapter pairs convert
 * between the two: encode turns a Kotlin value into its column value when writing, and decode
 * turns it back when reading. Any code that maps rows into this class therefore needs an Adapter
 * built first. Fields typed as String, Long or Boolean have no adapter here.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity

/**
 * As a data class, two rows are equal only when every field matches, and copy can change single
 * fields such as archived or muted_status while keeping the rest. Nullable fields like
 * last_notified_date, archived_date_time or channel_access may be missing from a row, while
 * creator_id and last_read_date are always present.
 */
public data class Conversation(
    public val qualified_id: QualifiedIDEntity,
    public val name: String?,
    public val type: ConversationEntity.Type,
    public val team_id: String?,
    public val mls_group_id: String?,
    public val mls_group_state: ConversationEntity.GroupState,
    public val mls_epoch: Long,
    public val mls_proposal_timer: String?,
    public val protocol: ConversationEntity.Protocol,
    public val muted_status: ConversationEntity.MutedStatus,
    public val muted_time: Long,
    public val creator_id: String,
    public val last_modified_date: kotlinx.datetime.Instant,
    public val last_notified_date: kotlinx.datetime.Instant?,
    public val last_read_date: kotlinx.datetime.Instant,
    public val access_list: List<ConversationEntity.Access>,
    public val access_role_list: List<ConversationEntity.AccessRole>,
    public val mls_last_keying_material_update_date: kotlinx.datetime.Instant,
    public val mls_cipher_suite: ConversationEntity.CipherSuite,
    public val receipt_mode: ConversationEntity.ReceiptMode,
    public val guest_room_link: String?,
    public val message_timer: Long?,
    public val user_message_timer: Long?,
    public val incomplete_metadata: Boolean,
    public val mls_degraded_notified: Boolean,
    public val is_guest_password_protected: Boolean,
    public val archived: Boolean,
    public val archived_date_time: kotlinx.datetime.Instant?,
    public val verification_status: ConversationEntity.VerificationStatus,
    public val proteus_verification_status: ConversationEntity.VerificationStatus,
    public val degraded_conversation_notified: Boolean,
    public val legal_hold_status: ConversationEntity.LegalHoldStatus,
    public val is_channel: Boolean,
    public val channel_access: ConversationEntity.ChannelAccess?,
    public val channel_add_permission: ConversationEntity.ChannelAddPermission?,
    public val wire_cell: String?,
) {
    // Each argument serves one column: instants map to Long, while qualified IDs, enums and the
    // two access lists map to String. A list adapter must therefore encode the whole list into one
    // string and decode it back in full. Nullable columns use the same non-null adapter types,
    // since SQLDelight calls an adapter only on values that are present. verification_status and
    // proteus_verification_status take separate adapters of the same type, so each column can have
    // its own mapping.
    public class Adapter(
        public val qualified_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        public val typeAdapter: ColumnAdapter<ConversationEntity.Type, String>,
        public val mls_group_stateAdapter: ColumnAdapter<ConversationEntity.GroupState, String>,
        public val protocolAdapter: ColumnAdapter<ConversationEntity.Protocol, String>,
        public val muted_statusAdapter: ColumnAdapter<ConversationEntity.MutedStatus, String>,
        public val last_modified_dateAdapter: ColumnAdapter<kotlinx.datetime.Instant, Long>,
        public val last_notified_dateAdapter: ColumnAdapter<kotlinx.datetime.Instant, Long>,
        public val last_read_dateAdapter: ColumnAdapter<kotlinx.datetime.Instant, Long>,
        public val access_listAdapter: ColumnAdapter<List<ConversationEntity.Access>, String>,
        public val access_role_listAdapter: ColumnAdapter<List<ConversationEntity.AccessRole>, String>,
        public val mls_last_keying_material_update_dateAdapter: ColumnAdapter<kotlinx.datetime.Instant, Long>,
        public val mls_cipher_suiteAdapter: ColumnAdapter<ConversationEntity.CipherSuite, String>,
        public val receipt_modeAdapter: ColumnAdapter<ConversationEntity.ReceiptMode, String>,
        public val archived_date_timeAdapter: ColumnAdapter<kotlinx.datetime.Instant, Long>,
        public val verification_statusAdapter: ColumnAdapter<ConversationEntity.VerificationStatus, String>,
        public val proteus_verification_statusAdapter: ColumnAdapter<ConversationEntity.VerificationStatus, String>,
        public val legal_hold_statusAdapter: ColumnAdapter<ConversationEntity.LegalHoldStatus, String>,
        public val channel_accessAdapter: ColumnAdapter<ConversationEntity.ChannelAccess, String>,
        public val channel_add_permissionAdapter: ColumnAdapter<ConversationEntity.ChannelAddPermission, String>,
    )
}
