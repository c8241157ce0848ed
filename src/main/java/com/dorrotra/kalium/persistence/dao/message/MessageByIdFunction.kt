package com.dorrotra.kalium.persistence.dao.message

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.ContentType
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.FederationType
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.LegalHoldType
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.MemberChangeType
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.Status
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.Visibility
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.datetime.Instant

/**
 * The function adapts the behavior of `toEntityMessageFromView` by converting it into a class `FunctionReferenceImpl`.
 */
class MessageByIdFunction(
    receiver: Any?,
) : FunctionReferenceImpl(92, receiver, MessageMapper::class.java, "toEntityMessageFromView", "toEntityMessageFromView(Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$ContentType;Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$Status;Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$Visibility;ZLjava/lang/Long;Lkotlinx/datetime/Instant;JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Lcom/dorrotra/kalium/persistence/dao/ConnectionEntity\$State;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Lcom/dorrotra/kalium/persistence/dao/UserAvailabilityStatusEntity;Lcom/dorrotra/kalium/persistence/dao/UserTypeEntity;Lcom/dorrotra/kalium/persistence/dao/BotIdEntity;ZLkotlinx/datetime/Instant;ZLjava/util/Set;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;JJZLjava/lang/String;Ljava/lang/Boolean;Ljava/lang/Long;Ljava/lang/String;Ljava/lang/String;[B[BLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Long;[BLjava/lang/String;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Ljava/util/List;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$MemberChangeType;Ljava/lang/String;[BLjava/lang/String;Ljava/lang/Long;Ljava/lang/String;[BLjava/lang/Long;Ljava/lang/Boolean;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Ljava/lang/Boolean;Ljava/lang/String;Lkotlinx/datetime/Instant;Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$Visibility;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$ContentType;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Boolean;Ljava/lang/Boolean;Ljava/lang/Long;Ljava/util/List;Ljava/util/List;Ljava/lang/String;Ljava/util/List;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$FederationType;Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$Protocol;Ljava/lang/Float;Ljava/lang/Float;Ljava/lang/String;Ljava/lang/Integer;Ljava/util/List;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$LegalHoldType;)Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity;", 0),
    FunctionN<Any?> {

    // The suppression covers the warning on this long method that unpacks all 92 arguments.
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(vararg args: Any?): MessageEntity {
        // This size must equal the arity of 92 given to the superclass and the mapper's parameter
        // count. Any other array length is rejected with IllegalArgumentException before the first
        // cast.
        require(args.size == 92) { "Expected 92 arguments" }

        // Casts run in index order. The first element that is null where a non-null type is
        // expected, or that has the wrong class, throws and stops the conversion.
        val p1 = args[0] as String
        val p2 = args[1] as QualifiedIDEntity
        val p3 = args[2] as ContentType
        val p4 = args[3] as Instant
        val p5 = args[4] as QualifiedIDEntity
        val p6 = args[5] as String?
        val p7 = args[6] as Status
        val p8 = args[7] as Instant?
        val p9 = args[8] as Visibility
        val p10 = args[9] as Boolean
        val p11 = args[10] as Long?
        val p12 = args[11] as Instant?
        val p13 = (args[12] as Number).toLong()
        val p14 = args[13] as String?
        val p15 = args[14] as String?
        val p16 = args[15] as String?
        val p17 = args[16] as String?
        val p18 = (args[17] as Number).toInt()
        val p19 = args[18] as String?
        val p20 = args[19] as ConnectionEntity.State
        val p21 = args[20] as QualifiedIDEntity?
        val p22 = args[21] as QualifiedIDEntity?
        val p23 = args[22] as UserAvailabilityStatusEntity
        // The names skip from p23 to p94, but args[23] is still the 24th parameter. Only the index
        // ties a value to its parameter.
        val p94 = args[23] as UserTypeEntity
        val p95 = args[24] as BotIdEntity?
        val p96 = args[25] as Boolean
        val p97 = args[26] as Instant?
        val p98 = args[27] as Boolean
        // Generic arguments are erased, so this checks only for a Set or null. Wrong element types
        // go undetected until the mapper uses the elements.
        val p99 = args[28] as Set<SupportedProtocolEntity>?
        val p100 = args[29] as QualifiedIDEntity?
        val p101 = (args[30] as Number).toLong()
        // Going through Number lets the column arrive as an Int or a Long, so an Int of 42 becomes
        // 42L. A null is not allowed at this position and throws.
        val p102 = (args[31] as Number).toLong()
        val p103 = args[32] as Boolean
        val p104 = args[33] as String?
        val p105 = args[34] as Boolean?
        val p106 = args[35] as Long?
        val p107 = args[36] as String?
        val p108 = args[37] as String?
        val p109 = args[38] as ByteArray?
        val p110 = args[39] as ByteArray?
        val p111 = args[40] as String?
        val p112 = args[41] as String?
        val p113 = args[42] as String?
        val p114 = args[43] as String?
        val p115 = args[44] as Int?
        val p116 = args[45] as Int?
        val p117 = args[46] as Long?
        val p118 = args[47] as ByteArray?
        val p119 = args[48] as String?
        val p120 = args[49] as QualifiedIDEntity?
        val p121 = args[50] as List<QualifiedIDEntity>?
        val p122 = args[51] as MemberChangeType?
        val p123 = args[52] as String?
        val p124 = args[53] as ByteArray?
        val p125 = args[54] as String?
        val p126 = args[55] as Long?
        val p127 = args[56] as String?
        val p128 = args[57] as ByteArray?
        val p129 = args[58] as Long?
        val p130 = args[59] as Boolean?
        val p131 = args[60] as String?
        val p132 = args[61] as String
        // args[61] through args[63] are non-nullable strings, and so is args[82]. A null in any of
        // these positions fails here with an exception.
        val p133 = args[62] as String
        val p134 = args[63] as String
        val p135 = args[64] as String?
        val p136 = args[65] as String?
        val p137 = args[66] as QualifiedIDEntity?
        val p138 = args[67] as Boolean?
        val p139 = args[68] as String?
        val p140 = args[69] as Instant?
        val p141 = args[70] as Instant?
        val p142 = args[71] as Visibility?
        val p143 = args[72] as ContentType?
        val p144 = args[73] as String?
        val p145 = args[74] as String?
        val p146 = args[75] as String?
        val p147 = args[76] as String?
        val p148 = args[77] as Boolean?
        val p149 = args[78] as Boolean?
        val p150 = args[79] as Long?
        val p151 = args[80] as List<QualifiedIDEntity>?
        val p152 = args[81] as List<QualifiedIDEntity>?
        val p153 = args[82] as String
        // Only List-or-null is verified here. The String element type is not checked at runtime.
        val p154 = args[83] as List<String>?
        val p155 = args[84] as FederationType?
        val p156 = args[85] as ConversationEntity.Protocol?
        val p157 = args[86] as Float?
        val p158 = args[87] as Float?
        val p159 = args[88] as String?
        val p160 = args[89] as Int?
        val p161 = args[90] as List<QualifiedIDEntity>?
        val p162 = args[91] as LegalHoldType?

        return invoke(
            p1, p2, p3, p4, p5, p6, p7, p8, p9, p10,
            p11, p12, p13, p14, p15, p16, p17, p18, p19, p20,
            p21, p22, p23, p94, p95, p96, p97, p98, p99, p100,
            p101, p102, p103, p104, p105, p106, p107, p108, p109, p110,
            p111, p112, p113, p114, p115, p116, p117, p118, p119, p120,
            p121, p122, p123, p124, p125, p126, p127, p128, p129, p130,
            p131, p132, p133, p134, p135, p136, p137, p138, p139, p140,
            p141, p142, p143, p144, p145, p146, p147, p148, p149, p150,
            p151, p152, p153, p154, p155, p156, p157, p158, p159, p160,
            p161, p162
        )
    }

    // The receiver stored by the superclass is cast to MessageMapper on every call. A null
    // receiver or one of the wrong type fails at invocation, not when the object is built. The
    // parameter order mirrors the JVM signature passed to the superclass and must change together
    // with it. Otherwise values of the same type, such as adjacent String? parameters, are
    // silently swapped.
    private operator fun invoke(
        id: String, p2: QualifiedIDEntity, p3: ContentType, p4: Instant, p5: QualifiedIDEntity, p6: String?, p7: Status, p8: Instant?, p9: Visibility, p10: Boolean,
        selfDeletionDuration: Long?, selfDeletionEndDate: Instant?, sequenceNumber: Long, p14: String?, p15: String?, p16: String?, p17: String?, p18: Int,
        p19: String?, p20: ConnectionEntity.State, p21: QualifiedIDEntity?, p22: QualifiedIDEntity?, p23: UserAvailabilityStatusEntity, p94: UserTypeEntity,
        p95: BotIdEntity?, p96: Boolean, p97: Instant?, p98: Boolean, p99: Set<SupportedProtocolEntity>?, p100: QualifiedIDEntity?,
        p101: Long, p102: Long, p103: Boolean, p104: String?, p105: Boolean?, p106: Long?, p107: String?, p108: String?, p109: ByteArray?, p110: ByteArray?,
        p111: String?, p112: String?, p113: String?, p114: String?, p115: Int?, p116: Int?, p117: Long?, p118: ByteArray?, p119: String?, p120: QualifiedIDEntity?, p121: List<QualifiedIDEntity>?, p122: MemberChangeType?, p123: String?, p124: ByteArray?, p125: String?,
        p126: Long?, p127: String?, p128: ByteArray?, p129: Long?, p130: Boolean?, p131: String?, p132: String, p133: String, p134: String,
        p135: String?, p136: String?, p137: QualifiedIDEntity?, p138: Boolean?, p139: String?, p140: Instant?, p141: Instant?, p142: Visibility?, p143: ContentType?,
        p144: String?, p145: String?, p146: String?, p147: String?, p148: Boolean?, p149: Boolean?, p150: Long?, p151: List<QualifiedIDEntity>?, p152: List<QualifiedIDEntity>?,
        p153: String, p154: List<String>?, p155: FederationType?, p156: ConversationEntity.Protocol?, p157: Float?, p158: Float?, p159: String?, p160: Int?, p161: List<QualifiedIDEntity>?,
        p162: LegalHoldType?
    ): MessageEntity = (receiver as MessageMapper).toEntityMessageFromView(
        id, p2, p3, p4, p5, p6, p7, p8, p9, p10,
        selfDeletionDuration, selfDeletionEndDate, sequenceNumber, p14, p15, p16, p17, p18, p19, p20,
        p21, p22, p23, p94, p95, p96, p97, p98, p99, p100,
        p101, p102, p103, p104, p105, p106, p107, p108, p109, p110,
        p111, p112, p113, p114, p115, p116, p117, p118, p119, p120,
        p121, p122, p123, p124, p125, p126, p127, p128, p129, p130,
        p131, p132, p133, p134, p135, p136, p137, p138, p139, p140,
        p141, p142, p143, p144, p145, p146, p147, p148, p149, p150,
        p151, p152, p153, p154, p155, p156, p157, p158, p159, p160,
        p161, p162
    )
}
