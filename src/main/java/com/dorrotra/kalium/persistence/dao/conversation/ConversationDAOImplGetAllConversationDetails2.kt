/*
 * Wraps a bound reference to ConversationMapper.fromViewToModel as a 51-argument function object
 * that is called with one array of values. It extends FunctionReferenceImpl, passing the arity,
 * the bound receiver, the owning class, the method name and its JVM descriptor. It implements
 * FunctionN because Kotlin's fixed-arity function interfaces stop at 22 parameters. Callers pass
 * invoke one array whose slots follow the descriptor's parameter order, and invoke checks the
 * count, casts each slot and forwards the call, returning the mapper's ConversationViewEntity. The
 * compiler does not check the arity value, the descriptor string or the size check against the
 * mapper, so they must be kept in step with the casts in invoke.
 */
package com.dorrotra.kalium.persistence.dao.conversation

import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.datetime.Instant

/**
 * Proxy class for [ConversationMapper::fromViewToModel]
 */
internal class ConversationDAOImplGetAllConversationDetails2(receiver: Any?) : FunctionReferenceImpl(
    51, receiver, ConversationMapper::class.java, "fromViewToModel",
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
        ")Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationViewEntity;",
    0
), FunctionN<Any?> {
    // Takes the positional values as a vararg array and narrows the return type from Any? to
    // ConversationViewEntity, so a caller holding only the FunctionN view gets a typed result when
    // it passes values in descriptor order.
    override fun invoke(vararg args: Any?): ConversationViewEntity {
        // The count is checked before any cast, so an array of 50 or 52 values fails here with a
        // clear message instead of an index error or a cast on a misplaced value partway through.
        if (args.size != 51) {
            throw IllegalArgumentException("Expected 51 arguments")
        }
        // The bound receiver is cast to ConversationMapper, and a receiver of any other type
        // throws ClassCastException. Each slot is cast to its parameter type in order. A null in a
        // non-null slot such as 0, 2, 5, 8, 36 or 42 throws instead of reaching the mapper, while
        // the slots cast with ? accept null. Slots 18, 24, 31 and 46 go through Number.toLong(),
        // matching the J entries in the descriptor, so an Int 7 arrives as 7L, whereas the Long?
        // slots 34 and 35 reject an Int. The Set and List casts check only the collection type,
        // not its elements.
        return (receiver as ConversationMapper).fromViewToModel(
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
            args[50] as String?
        )
    }
}
