/*
 * Turns MessageMapper.toEntityMessageFromView into a function object bound to one mapper instance,
 * with the same target, arity, descriptor and argument casts as EphemeralMessageFromViewFunction.
 * Construction hands the receiver and the method's name and JVM descriptor to
 * FunctionReferenceImpl; a call goes through FunctionN's vararg invoke, which verifies there are
 * 92 values, restores each one's static type by its index and passes them in the same order to the
 * mapper, returning its MessageEntity. The only state is the receiver fixed at construction.
 */
package com.dorrotra.kalium.persistence.dao.message

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.datetime.Instant

@Suppress("Unused", "CyclomaticComplexMethod")
private class PendingUserMessageFromViewFunction(receiver: Any?) :
    FunctionReferenceImpl(
        92, receiver, MessageMapper::class.java,
        "toEntityMessageFromView",
        "toEntityMessageFromView(Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$ContentType;Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$Status;Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$Visibility;ZLjava/lang/Long;Lkotlinx/datetime/Instant;JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Lcom/dorrotra/kalium/persistence/dao/ConnectionEntity\$State;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Lcom/dorrotra/kalium/persistence/dao/UserAvailabilityStatusEntity;Lcom/dorrotra/kalium/persistence/dao/UserTypeEntity;Lcom/dorrotra/kalium/persistence/dao/BotIdEntity;ZLkotlinx/datetime/Instant;ZLjava/util/Set;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;JJZLjava/lang/String;Ljava/lang/Boolean;Ljava/lang/Long;Ljava/lang/String;Ljava/lang/String;[B[BLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Long;[BLjava/lang/String;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Ljava/util/List;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$MemberChangeType;Ljava/lang/String;[BLjava/lang/String;Ljava/lang/Long;Ljava/lang/String;[BLjava/lang/Long;Ljava/lang/Boolean;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Ljava/lang/Boolean;Ljava/lang/String;Lkotlinx/datetime/Instant;Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$Visibility;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$ContentType;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Boolean;Ljava/lang/Boolean;Ljava/lang/Long;Ljava/util/List;Ljava/util/List;Ljava/lang/String;Ljava/util/List;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$FederationType;Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$Protocol;Ljava/lang/Float;Ljava/lang/Float;Ljava/lang/String;Ljava/lang/Integer;Ljava/util/List;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$LegalHoldType;)Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity;",
        0
    ), FunctionN<Any?> {
    // Because the arity exceeds 22, the values cannot arrive as typed parameters and come instead
    // as one array of Any?. Nothing checks meaning, only position: a value meant for args[20]
    // placed at args[21], both QualifiedIDEntity?, yields a MessageEntity with the two fields
    // exchanged and no error.
    override fun invoke(vararg args: Any?): MessageEntity {
        // Fails fast with IllegalArgumentException and the message shown when the count differs
        // from 92, so a mismatched caller learns of it here rather than through an index error
        // partway through the casts or through trailing extra values being dropped.
        require(args.size == 92) { "Expected 92 arguments" }
        // Required slots such as args[61], args[62], args[63] and args[82], all String, throw on
        // null, while String? slots take null. Boolean appears both ways: args[9], args[25],
        // args[27] and args[32] must be present, whereas args[34], args[59], args[67], args[77]
        // and args[78], cast to Boolean?, may be null. List and Set casts are unchecked for
        // element type, so a List of String at args[80] passes here and would fail only when an
        // element is used as a QualifiedIDEntity.
        return (receiver as MessageMapper).toEntityMessageFromView(
            args[0] as String,
            args[1] as QualifiedIDEntity,
            args[2] as MessageEntity.ContentType,
            args[3] as Instant,
            args[4] as QualifiedIDEntity,
            args[5] as String?,
            args[6] as MessageEntity.Status,
            args[7] as Instant?,
            args[8] as MessageEntity.Visibility,
            args[9] as Boolean,
            args[10] as Long?,
            args[11] as Instant?,
            (args[12] as Number).toLong(),
            args[13] as String?,
            args[14] as String?,
            args[15] as String?,
            args[16] as String?,
            (args[17] as Number).toInt(),
            args[18] as String?,
            args[19] as ConnectionEntity.State,
            args[20] as QualifiedIDEntity?,
            args[21] as QualifiedIDEntity?,
            args[22] as UserAvailabilityStatusEntity,
            args[23] as UserTypeEntity,
            args[24] as BotIdEntity?,
            args[25] as Boolean,
            args[26] as Instant?,
            args[27] as Boolean,
            args[28] as Set<SupportedProtocolEntity>?,
            args[29] as QualifiedIDEntity?,
            (args[30] as Number).toLong(),
            (args[31] as Number).toLong(),
            args[32] as Boolean,
            args[33] as String?,
            args[34] as Boolean?,
            args[35] as Long?,
            args[36] as String?,
            args[37] as String?,
            args[38] as ByteArray?,
            args[39] as ByteArray?,
            args[40] as String?,
            args[41] as String?,
            args[42] as String?,
            args[43] as String?,
            args[44] as Int?,
            args[45] as Int?,
            args[46] as Long?,
            args[47] as ByteArray?,
            args[48] as String?,
            args[49] as QualifiedIDEntity?,
            args[50] as List<QualifiedIDEntity>?,
            args[51] as MessageEntity.MemberChangeType?,
            args[52] as String?,
            args[53] as ByteArray?,
            args[54] as String?,
            args[55] as Long?,
            args[56] as String?,
            args[57] as ByteArray?,
            args[58] as Long?,
            args[59] as Boolean?,
            args[60] as String?,
            args[61] as String,
            args[62] as String,
            args[63] as String,
            args[64] as String?,
            args[65] as String?,
            args[66] as QualifiedIDEntity?,
            args[67] as Boolean?,
            args[68] as String?,
            args[69] as Instant?,
            args[70] as Instant?,
            args[71] as MessageEntity.Visibility?,
            args[72] as MessageEntity.ContentType?,
            args[73] as String?,
            args[74] as String?,
            args[75] as String?,
            args[76] as String?,
            args[77] as Boolean?,
            args[78] as Boolean?,
            args[79] as Long?,
            args[80] as List<QualifiedIDEntity>?,
            args[81] as List<QualifiedIDEntity>?,
            args[82] as String,
            args[83] as List<String>?,
            args[84] as MessageEntity.FederationType?,
            args[85] as ConversationEntity.Protocol?,
            args[86] as Float?,
            args[87] as Float?,
            args[88] as String?,
            args[89] as Int?,
            args[90] as List<QualifiedIDEntity>?,
            args[91] as MessageEntity.LegalHoldType?
        )
    }
}
