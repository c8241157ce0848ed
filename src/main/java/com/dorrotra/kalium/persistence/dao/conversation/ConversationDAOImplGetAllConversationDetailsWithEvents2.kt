/*
 * Wraps a bound reference to ConversationDetailsWithEventsMapper.fromViewToModel as a 78-argument
 * function object called with one array of values, built the same way as
 * ConversationDAOImplGetAllConversationDetails2. The FunctionReferenceImpl constructor receives
 * the arity, the bound receiver, the owning class, the method name and the JVM descriptor, and
 * FunctionN supplies the single vararg invoke needed beyond Kotlin's 22-parameter function
 * interfaces. The first 51 slots repeat that class's conversation layout. Slots 51 to 77 add
 * values typed with MessageEntity mentions, content type, visibility and member change type, along
 * with plain strings, longs and flags. The arity, the descriptor string and the size check are not
 * compared with the mapper by the compiler, so they must change together with the casts in invoke.
 */
package com.dorrotra.kalium.persistence.dao.conversation

import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.datetime.Instant

/**
 * Proxy class for [ConversationDetailsWithEventsMapper::fromViewToModel]
 */
internal class ConversationDAOImplGetAllConversationDetailsWithEvents2(receiver: Any?) : FunctionReferenceImpl(
    78, receiver, ConversationDetailsWithEventsMapper::class.java, "fromViewToModel",
    "fromViewToModel(Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$Type;" +
        "Lcom/dorrotra/kalium/persistence/dao/call/CallEntity\$Status;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;" +
        "Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$MutedStatus;Ljava/lang/String;Lkotlinx/datetime/Instant;" +
        "Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/UserAvailabilityStatusEntity;" +
        "Lcom/dorrotra/kalium/persistence/dao/UserTypeEntity;Lcom/dorrotra/kalium/persistence/dao/BotIdEntity;Ljava/lang/Boolean;Ljava/lang/Boolean;" +
        "Ljava/util/Set;Lcom/dorrotra/kalium/persistence/dao/ConnectionEntity\$State;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;" +
        "Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;J" +
        "Ljava/lang/Integer;Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/member/MemberEntity\$Role;" +
        "Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$Protocol;Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$CipherSuite;" +
        "JLjava/lang/String;Lkotlinx/datetime/Instant;" +
        "Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$GroupState;" +
        "Ljava/util/List;Ljava/util/List;" +
        "Ljava/lang/String;J" +
        "Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$ReceiptMode;" +
        "Ljava/lang/Long;Ljava/lang/Long;" +
        "ZZ" +
        "Lkotlinx/datetime/Instant;" +
        "Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$VerificationStatus;Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$VerificationStatus;" +
        "Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$LegalHoldStatus;" +
        "ZLcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$ChannelAccess;Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$ChannelAddPermission;" +
        "Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;J" +
        "Z" +
        "Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;" +
        "Ljava/lang/Long;" +
        "Ljava/lang/Long;" +
        "Ljava/lang/Long;" +
        "Ljava/lang/Long;" +
        "Ljava/lang/Long;J" +
        "Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;" +
        "Ljava/util/List;" +
        "Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$ContentType;" +
        "Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$Visibility;" +
        "Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Ljava/lang/Boolean;Ljava/lang/String;" +
        "Lcom/dorrotra/kalium/persistence/dao/ConnectionEntity\$State;Ljava/lang/Boolean;Ljava/lang/Boolean;" +
        "Ljava/util/List;" +
        "Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$MemberChangeType;Ljava/lang/String;Ljava/lang/Boolean;Ljava/lang/Boolean;" +
        "Ljava/lang/String;Ljava/lang/String;" +
        ")Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationDetailsWithEventsEntity;",
    0
), FunctionN<Any?> {
    // Takes the 78 positional values as one vararg array and narrows the result from Any? to
    // ConversationDetailsWithEventsEntity. A caller holding only the FunctionN view must order the
    // array exactly as the descriptor lists the parameters.
    override fun invoke(vararg args: Any?): ConversationDetailsWithEventsEntity {
        // The count is checked first, so an array sized for the 51-slot conversation mapper, or of
        // any other length, fails here with a message rather than with an index error or a cast
        // applied to a misplaced value.
        if (args.size != 78) {
            throw IllegalArgumentException("Expected 78 arguments")
        }
        // The bound receiver must be a ConversationDetailsWithEventsMapper, otherwise the cast
        // throws ClassCastException. Slots 0 to 50 are cast exactly as in the other proxy. Among
        // the added slots, 56 is the only one that must be non-null: it goes through
        // Number.toLong() like slots 18, 24, 31 and 46, so an Int 3 becomes 3L, while a null
        // throws. Slots 51 to 55 are plain Long? casts and do not widen an Int, so they need a
        // Long or null. The List casts at 28, 29, 60 and 71 check only that the value is a List,
        // not its elements.
        return (receiver as ConversationDetailsWithEventsMapper).fromViewToModel(
            args[0] as com.dorrotra.kalium.persistence.dao.QualifiedIDEntity,
            args[1] as String?,
            args[2] as com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.Type,
            args[3] as com.dorrotra.kalium.persistence.dao.call.CallEntity.Status?,
            args[4] as com.dorrotra.kalium.persistence.dao.QualifiedIDEntity?,
            args[5] as com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.MutedStatus,
            args[6] as String?,
            args[7] as Instant?,
            args[8] as Instant,
            args[9] as com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity?,
            args[10] as com.dorrotra.kalium.persistence.dao.UserTypeEntity?,
            args[11] as com.dorrotra.kalium.persistence.dao.BotIdEntity?,
            args[12] as Boolean?,
            args[13] as Boolean?,
            args[14] as Set<com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity>?,
            args[15] as com.dorrotra.kalium.persistence.dao.ConnectionEntity.State?,
            args[16] as com.dorrotra.kalium.persistence.dao.QualifiedIDEntity?,
            args[17] as com.dorrotra.kalium.persistence.dao.QualifiedIDEntity?,
            (args[18] as Number).toLong(),
            args[19] as Int?,
            args[20] as Instant?,
            args[21] as com.dorrotra.kalium.persistence.dao.member.MemberEntity.Role?,
            args[22] as com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.Protocol,
            args[23] as com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.CipherSuite,
            (args[24] as Number).toLong(),
            args[25] as String?,
            args[26] as Instant,
            args[27] as com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.GroupState,
            args[28] as List<com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.Access>,
            args[29] as List<com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.AccessRole>,
            args[30] as String?,
            (args[31] as Number).toLong(),
            args[32] as String,
            args[33] as com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.ReceiptMode,
            args[34] as Long?,
            args[35] as Long?,
            args[36] as Boolean,
            args[37] as Boolean,
            args[38] as Instant?,
            args[39] as com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.VerificationStatus,
            args[40] as com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.VerificationStatus,
            args[41] as com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.LegalHoldStatus,
            args[42] as Boolean,
            args[43] as com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.ChannelAccess?,
            args[44] as com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.ChannelAddPermission?,
            args[45] as com.dorrotra.kalium.persistence.dao.QualifiedIDEntity?,
            (args[46] as Number).toLong(),
            args[47] as Boolean,
            args[48] as String?,
            args[49] as String?,
            args[50] as String?,
            args[51] as Long?,
            args[52] as Long?,
            args[53] as Long?,
            args[54] as Long?,
            args[55] as Long?,
            (args[56] as Number).toLong(),
            args[57] as String?,
            args[58] as String?,
            args[59] as String?,
            args[60] as List<com.dorrotra.kalium.persistence.dao.message.MessageEntity.Mention>?,
            args[61] as String?,
            args[62] as com.dorrotra.kalium.persistence.dao.message.MessageEntity.ContentType?,
            args[63] as Instant?,
            args[64] as com.dorrotra.kalium.persistence.dao.message.MessageEntity.Visibility?,
            args[65] as com.dorrotra.kalium.persistence.dao.QualifiedIDEntity?,
            args[66] as Boolean?,
            args[67] as String?,
            args[68] as com.dorrotra.kalium.persistence.dao.ConnectionEntity.State?,
            args[69] as Boolean?,
            args[70] as Boolean?,
            args[71] as List<com.dorrotra.kalium.persistence.dao.QualifiedIDEntity>?,
            args[72] as com.dorrotra.kalium.persistence.dao.message.MessageEntity.MemberChangeType?,
            args[73] as String?,
            args[74] as Boolean?,
            args[75] as Boolean?,
            args[76] as String?,
            args[77] as String?
        )
    }
}
