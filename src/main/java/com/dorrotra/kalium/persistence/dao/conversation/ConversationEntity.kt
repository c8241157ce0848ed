/*
 * Holds one Conversation table row as an immutable value. Plain columns sit in their own fields,
 * while the protocol column and the MLS group id, state, epoch, keying-material date and cipher
 * suite are folded into one ProtocolInfo by ConversationMapper.mapProtocolInfo. The nested enums
 * give the closed set of values each column may hold. Data-class equality compares every field,
 * including protocolInfo.
 */
package com.dorrotra.kalium.persistence.dao.conversation

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

/**
 * A conversation as stored in the Conversation table. The enums below are stored by name in its
 * columns; the MLS columns are gathered into [protocolInfo].
 */
@Suppress("LongParameterList")
data class ConversationEntity(
    val id: QualifiedIDEntity,
    val name: String?,
    val type: Type,
    val teamId: String?,
    val protocolInfo: ProtocolInfo,
    val mlsProposalTimer: String?,
    val mutedStatus: MutedStatus,
    val mutedTime: Long,
    val creatorId: String,
    val lastModifiedDate: Instant,
    val lastNotificationDate: Instant?,
    val lastReadDate: Instant,
    val access: List<Access>,
    val accessRole: List<AccessRole>,
    val receiptMode: ReceiptMode,
    val guestRoomLink: String?,
    val messageTimer: Long?,
    val userMessageTimer: Long?,
    val hasIncompleteMetadata: Boolean,
    val mlsDegradedNotified: Boolean,
    val isGuestPasswordProtected: Boolean,
    val archived: Boolean,
    val archivedInstant: Instant?,
    val mlsVerificationStatus: VerificationStatus,
    val proteusVerificationStatus: VerificationStatus,
    val degradedConversationNotified: Boolean,
    val legalHoldStatus: LegalHoldStatus,
    val isChannel: Boolean,
    val channelAccess: ChannelAccess?,
    val channelAddPermission: ChannelAddPermission?,
    val wireCell: String?
) {
    /**
     * These four values are all a type column can hold, and ConversationMapper copies the value
     * unchanged into both entity kinds.
     */
    enum class Type { SELF, ONE_ON_ONE, GROUP, CONNECTION_PENDING }

    enum class GroupState { PENDING_CREATION, PENDING_JOIN, PENDING_WELCOME_MESSAGE, ESTABLISHED }

    enum class Protocol { PROTEUS, MLS, MIXED }

    enum class MutedStatus { ALL_ALLOWED, ONLY_MENTIONS_AND_REPLIES_ALLOWED, MENTIONS_MUTED, ALL_MUTED }

    enum class Access { PRIVATE, INVITE, SELF_INVITE, LINK, CODE }

    enum class AccessRole { TEAM_MEMBER, NON_TEAM_MEMBER, GUEST, SERVICE, EXTERNAL }

    /**
     * Each constant name spells the MLS security level, key exchange, AEAD cipher, hash and
     * signature scheme; UNKNOWN is the only constant that names no suite.
     */
    enum class CipherSuite {
        UNKNOWN,
        MLS_128_DHKEMX25519_AES128GCM_SHA256_Ed25519,
        MLS_128_DHKEMP256_AES128GCM_SHA256_P256,
        MLS_128_DHKEMX25519_CHACHA20POLY1305_SHA256_Ed25519,
        MLS_256_DHKEMX448_AES256GCM_SHA512_Ed448,
        MLS_256_DHKEMP521_AES256GCM_SHA512_P521,
        MLS_256_DHKEMX448_CHACHA20POLY1305_SHA512_Ed448,
        MLS_256_DHKEMP384_AES256GCM_SHA384_P384
    }

    enum class ReceiptMode { DISABLED, ENABLED }

    /**
     * One enum serves two fields, mlsVerificationStatus and proteusVerificationStatus, so a
     * conversation can be VERIFIED for one protocol and DEGRADED for the other.
     */
    enum class VerificationStatus { VERIFIED, NOT_VERIFIED, DEGRADED }

    enum class LegalHoldStatus { ENABLED, DISABLED, DEGRADED }

    enum class ChannelAccess { PUBLIC, PRIVATE }

    enum class ChannelAddPermission { ADMINS, EVERYONE }

    /**
     * The protocol a conversation uses; MLS and mixed conversations carry their group state.
     */
    sealed interface ProtocolInfo {
        /**
         * Holds no fields, so none of the MLS columns survive for a Proteus conversation.
         */
        data object Proteus : ProtocolInfo

        data class MLS(
            val groupId: String,
            val groupState: GroupState,
            val epoch: Long,
            val keyingMaterialLastUpdate: Instant,
            val cipherSuite: CipherSuite
        ) : ProtocolInfo

        /**
         * Has the same fields as MLS but is a separate type, so a when over ProtocolInfo must name
         * Mixed on its own, and a check for MLS alone does not match a mixed conversation.
         */
        data class Mixed(
            val groupId: String,
            val groupState: GroupState,
            val epoch: Long,
            val keyingMaterialLastUpdate: Instant,
            val cipherSuite: CipherSuite
        ) : ProtocolInfo
    }
}
