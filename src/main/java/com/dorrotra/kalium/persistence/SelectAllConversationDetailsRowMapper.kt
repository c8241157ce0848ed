/*
 * Builds ConversationDetails values from 51 positional arguments, which can arrive either as typed
 * parameters or as an untyped argument array. The object implements FunctionN, the Kotlin
 * interface for functions with more parameters than the numbered Function types cover, so it
 * reports its arity and offers a vararg invoke. That entry point checks the count, casts each slot
 * to the type of the matching parameter and forwards to the typed invoke. The typed invoke passes
 * every argument unchanged, and in the same order, to the ConversationDetails constructor. The
 * object holds no state, so the one instance serves every call.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.call.CallEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import kotlin.jvm.functions.FunctionN
import kotlinx.datetime.Instant

/**
 * Singleton mapper whose two invoke overloads share one parameter order: slot i of the array in
 * the vararg form is parameter i of the typed form and argument i of ConversationDetails.
 * Arguments are matched only by position, so parameter names play no part in any of these calls.
 * Adding a field means inserting it at the same index in all three places and raising the count of
 * 51.
 */
@Suppress("FunctionName")
internal object SelectAllConversationDetailsRowMapper : FunctionN<ConversationDetails> {

    /**
     * Reports the number of parameters the function expects, as FunctionN requires. It must equal
     * the size checked in the vararg invoke and the parameter count of the typed invoke, so a
     * change to one of the three means changing all of them.
     */
    override val arity: Int
        get() = 51

    /**
     * Maps the row to a [ConversationDetails] object.
     */
    operator fun invoke(
        conversationQualifiedId: QualifiedIDEntity,
        conversationName: String?,
        conversationType: ConversationEntity.Type,
        conversationCallStatus: CallEntity.Status?,
        conversationUserPreviewAssetId: QualifiedIDEntity?,
        conversationMutedStatus: ConversationEntity.MutedStatus,
        conversationMutedTime: String?,
        connectionLastUpdateDate: Instant?,
        conversationLastReadDate: Instant,
        otherUserAvailabilityStatus: UserAvailabilityStatusEntity?,
        otherUserUserType: UserTypeEntity?,
        otherUserBotService: BotIdEntity?,
        otherUserIsProteusVerified: Boolean?,
        otherUserIsUnderLegalHold: Boolean?,
        otherUserSupportedProtocols: Set<SupportedProtocolEntity>?,
        connectionStatus: ConnectionEntity.State?,
        otherUserId: QualifiedIDEntity?,
        otherUserMatch: QualifiedIDEntity?,
        teamSize: Long,
        otherUserAccentId: Int?,
        conversationLastNotifiedDate: Instant?,
        conversationMemberRole: MemberEntity.Role?,
        conversationProtocol: ConversationEntity.Protocol,
        conversationMlsCipherSuite: ConversationEntity.CipherSuite,
        selfUserHideGroupConversationId: Long,
        selfUserEncryptedClientId: String?,
        conversationMlsLastKeyingMaterialUpdateDate: Instant,
        conversationMlsGroupState: ConversationEntity.GroupState,
        conversationAccessList: List<ConversationEntity.Access>,
        conversationAccessRoleList: List<ConversationEntity.AccessRole>,
        conversationProtocolInfo: String?,
        conversationMutedStatusThreshold: Long,
        conversationCreatorId: String,
        conversationGroupReceiptMode: ConversationEntity.ReceiptMode,
        conversationMessageTimer: Long?,
        conversationSubteamId: Long?,
        conversationClearedDate: Boolean,
        conversationTeamId: Boolean,
        conversationArchivedDateTime: Instant?,
        conversationMlsVerificationStatus: ConversationEntity.VerificationStatus,
        conversationProteusVerificationStatus: ConversationEntity.VerificationStatus,
        conversationLegalHoldStatus: ConversationEntity.LegalHoldStatus,
        conversationPreventUnknownClients: Boolean,
        conversationChannelAccess: ConversationEntity.ChannelAccess?,
        conversationChannelAddPermission: ConversationEntity.ChannelAddPermission?,
        conversationUserPreviewAssetId1: QualifiedIDEntity?,
        conversationSubteamId1: Long,
        conversationClearedDate1: Boolean,
        conversationTeamId1: String?,
        conversationArchivedDateTime1: String?,
        conversationMlsVerificationStatus1: String?
    ) = ConversationDetails(
        conversationQualifiedId,
        conversationName,
        conversationType,
        conversationCallStatus,
        conversationUserPreviewAssetId,
        conversationMutedStatus,
        conversationMutedTime,
        connectionLastUpdateDate,
        conversationLastReadDate,
        otherUserAvailabilityStatus,
        otherUserUserType,
        otherUserBotService,
        otherUserIsProteusVerified,
        otherUserIsUnderLegalHold,
        otherUserSupportedProtocols,
        connectionStatus,
        otherUserId,
        otherUserMatch,
        teamSize,
        otherUserAccentId,
        conversationLastNotifiedDate,
        conversationMemberRole,
        conversationProtocol,
        conversationMlsCipherSuite,
        selfUserHideGroupConversationId,
        selfUserEncryptedClientId,
        conversationMlsLastKeyingMaterialUpdateDate,
        conversationMlsGroupState,
        conversationAccessList,
        conversationAccessRoleList,
        conversationProtocolInfo,
        conversationMutedStatusThreshold,
        conversationCreatorId,
        conversationGroupReceiptMode,
        conversationMessageTimer,
        conversationSubteamId,
        conversationClearedDate,
        conversationTeamId,
        conversationArchivedDateTime,
        conversationMlsVerificationStatus,
        conversationProteusVerificationStatus,
        conversationLegalHoldStatus,
        conversationPreventUnknownClients,
        conversationChannelAccess,
        conversationChannelAddPermission,
        conversationUserPreviewAssetId1,
        conversationSubteamId1,
        conversationClearedDate1,
        conversationTeamId1,
        conversationArchivedDateTime1,
        conversationMlsVerificationStatus1
    )

    /**
     * Generic entry point for arguments that arrive as an array rather than as typed values, such
     * as a call through a FunctionN reference. It validates the count, then casts each element by
     * index and calls the typed overload. Kotlin picks the typed overload over this vararg one
     * because it has a fixed parameter for each of the 51 arguments.
     */
    override fun invoke(vararg p1: Any?): ConversationDetails {
        // Rejects arrays of the wrong length with an IllegalArgumentException carrying the message
        // below, before any cast runs. An array of 50 elements fails here rather than with an
        // index error at p1[50]. An array of 52 fails too, rather than having its extra element
        // silently ignored.
        require(p1.size == 51) { "Expected 51 arguments" }
        // A cast throws when the element has another type. Casts to non-null types such as p1[0]
        // as QualifiedIDEntity also throw on null, while nullable targets like p1[1] as String?
        // let null through. Because of type erasure, the casts at slots 14, 28 and 29 are checked
        // only against Set or List, so wrong element types surface only when the elements are
        // read. Slot 19 must already hold an Int, since as performs no numeric conversion: a Long
        // of 5 there throws instead of becoming 5.
        return invoke(
            p1[0] as QualifiedIDEntity,
            p1[1] as String?,
            p1[2] as ConversationEntity.Type,
            p1[3] as CallEntity.Status?,
            p1[4] as QualifiedIDEntity?,
            p1[5] as ConversationEntity.MutedStatus,
            p1[6] as String?,
            p1[7] as Instant?,
            p1[8] as Instant,
            p1[9] as UserAvailabilityStatusEntity?,
            p1[10] as UserTypeEntity?,
            p1[11] as BotIdEntity?,
            p1[12] as Boolean?,
            p1[13] as Boolean?,
            p1[14] as Set<SupportedProtocolEntity>?,
            p1[15] as ConnectionEntity.State?,
            p1[16] as QualifiedIDEntity?,
            p1[17] as QualifiedIDEntity?,
            p1[18] as Long,
            p1[19] as Int?,
            p1[20] as Instant?,
            p1[21] as MemberEntity.Role?,
            p1[22] as ConversationEntity.Protocol,
            p1[23] as ConversationEntity.CipherSuite,
            p1[24] as Long,
            p1[25] as String?,
            p1[26] as Instant,
            p1[27] as ConversationEntity.GroupState,
            p1[28] as List<ConversationEntity.Access>,
            p1[29] as List<ConversationEntity.AccessRole>,
            p1[30] as String?,
            p1[31] as Long,
            p1[32] as String,
            p1[33] as ConversationEntity.ReceiptMode,
            p1[34] as Long?,
            p1[35] as Long?,
            p1[36] as Boolean,
            p1[37] as Boolean,
            p1[38] as Instant?,
            p1[39] as ConversationEntity.VerificationStatus,
            p1[40] as ConversationEntity.VerificationStatus,
            p1[41] as ConversationEntity.LegalHoldStatus,
            p1[42] as Boolean,
            p1[43] as ConversationEntity.ChannelAccess?,
            p1[44] as ConversationEntity.ChannelAddPermission?,
            p1[45] as QualifiedIDEntity?,
            p1[46] as Long,
            p1[47] as Boolean,
            p1[48] as String?,
            p1[49] as String?,
            p1[50] as String?,
        )
    }

}
