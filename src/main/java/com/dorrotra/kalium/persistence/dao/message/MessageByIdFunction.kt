/*
 * Builds one MessageEntity from 92 untyped positional values by handing them to
 * toEntityMessageFromView on a MessageMapper. It is a function reference of arity 92 that
 * implements FunctionN, the JVM interface for functions with more than 22 parameters, so callers
 * reach it only through invoke(vararg). That entry checks the count and casts each slot to the
 * type at the same position in the JVM descriptor given to the base constructor. It then forwards
 * the typed values to a private overload, which casts the base reference's receiver to
 * MessageMapper and returns the mapper's result.
 */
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

    // The annotation only silences the named static-analysis rule for the method below and has no
    // effect at run time. The method turns slot i of args into parameter p(i+1), so its order must
    // match both the descriptor and the mapper's parameter list. Swapping two slots of the same
    // type, such as two nullable Strings, still compiles and passes every cast.
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(vararg args: Any?): MessageEntity {
        // The count must equal the arity passed to the base constructor. A call with 93 values
        // throws IllegalArgumentException carrying this message before any slot is read.
        require(args.size == 92) { "Expected 92 arguments" }

        // The id slot is cast to a non-null String. A null here throws at once, so no partial
        // MessageEntity is built.
        val p1 = args[0] as String
        val p2 = args[1] as QualifiedIDEntity
        val p3 = args[2] as ContentType
        val p4 = args[3] as Instant
        val p5 = args[4] as QualifiedIDEntity
        // A nullable cast like this passes a null slot through unchanged. It fails only when the
        // value is of another class, and then it throws ClassCastException.
        val p6 = args[5] as String?
        val p7 = args[6] as Status
        val p8 = args[7] as Instant?
        val p9 = args[8] as Visibility
        // p10 is a non-null Boolean, the Z in the descriptor, so a null slot throws here.
        val p10 = args[9] as Boolean
        // selfDeletionDuration uses a plain Long? cast, so a boxed Int in this slot throws
        // ClassCastException. readCount, two lines down, goes through Number and toLong instead,
        // so an Int 4 arrives as 4L.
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
        // p23 and p24 are non-null, so a null in either slot throws. The neighbouring slots p21,
        // p22 and p25 accept null.
        val p24 = args[23] as UserTypeEntity
        val p25 = args[24] as BotIdEntity?
        val p26 = args[25] as Boolean
        val p27 = args[26] as Instant?
        val p28 = args[27] as Boolean
        // Type erasure makes this cast unchecked beyond the Set class itself. A Set with other
        // element types passes here and fails only where an element is later read as
        // SupportedProtocolEntity.
        val p29 = args[28] as Set<SupportedProtocolEntity>?
        val p30 = args[29] as QualifiedIDEntity?
        val p31 = (args[30] as Number).toLong()
        // p31 and p32 both take any Number and widen it, matching the two J entries in the
        // descriptor. For example, a Short 2 becomes 2L.
        val p32 = (args[31] as Number).toLong()
        val p33 = args[32] as Boolean
        // p33 just above is a primitive Boolean that rejects null. p35 is a boxed Boolean? that
        // accepts it.
        val p34 = args[33] as String?
        val p35 = args[34] as Boolean?
        val p36 = args[35] as Long?
        val p37 = args[36] as String?
        val p38 = args[37] as String?
        val p39 = args[38] as ByteArray?
        val p40 = args[39] as ByteArray?
        val p41 = args[40] as String?
        val p42 = args[41] as String?
        val p43 = args[42] as String?
        val p44 = args[43] as String?
        val p45 = args[44] as Int?
        val p46 = args[45] as Int?
        val p47 = args[46] as Long?
        val p48 = args[47] as ByteArray?
        val p49 = args[48] as String?
        val p50 = args[49] as QualifiedIDEntity?
        val p51 = args[50] as List<QualifiedIDEntity>?
        val p52 = args[51] as MemberChangeType?
        val p53 = args[52] as String?
        val p54 = args[53] as ByteArray?
        val p55 = args[54] as String?
        val p56 = args[55] as Long?
        val p57 = args[56] as String?
        val p58 = args[57] as ByteArray?
        val p59 = args[58] as Long?
        val p60 = args[59] as Boolean?
        val p61 = args[60] as String?
        val p62 = args[61] as String
        // p62, p63 and p64 form a run of non-null Strings, and a null in any of the three throws.
        // p65 onward accepts null again.
        val p63 = args[62] as String
        val p64 = args[63] as String
        val p65 = args[64] as String?
        val p66 = args[65] as String?
        val p67 = args[66] as QualifiedIDEntity?
        val p68 = args[67] as Boolean?
        val p69 = args[68] as String?
        val p70 = args[69] as Instant?
        val p71 = args[70] as Instant?
        val p72 = args[71] as Visibility?
        val p73 = args[72] as ContentType?
        val p74 = args[73] as String?
        val p75 = args[74] as String?
        val p76 = args[75] as String?
        val p77 = args[76] as String?
        val p78 = args[77] as Boolean?
        val p79 = args[78] as Boolean?
        val p80 = args[79] as Long?
        val p81 = args[80] as List<QualifiedIDEntity>?
        val p82 = args[81] as List<QualifiedIDEntity>?
        val p83 = args[82] as String
        // Only the List class is checked here, not that the elements are Strings. p83 above is the
        // last non-null slot, and every slot from here to p92 accepts null.
        val p84 = args[83] as List<String>?
        val p85 = args[84] as FederationType?
        val p86 = args[85] as ConversationEntity.Protocol?
        val p87 = args[86] as Float?
        val p88 = args[87] as Float?
        val p89 = args[88] as String?
        val p90 = args[89] as Int?
        val p91 = args[90] as List<QualifiedIDEntity>?
        val p92 = args[91] as LegalHoldType?

        return invoke(
            p1, p2, p3, p4, p5, p6, p7, p8, p9, p10,
            p11, p12, p13, p14, p15, p16, p17, p18, p19, p20,
            p21, p22, p23, p24, p25, p26, p27, p28, p29, p30,
            p31, p32, p33, p34, p35, p36, p37, p38, p39, p40,
            p41, p42, p43, p44, p45, p46, p47, p48, p49, p50,
            p51, p52, p53, p54, p55, p56, p57, p58, p59, p60,
            p61, p62, p63, p64, p65, p66, p67, p68, p69, p70,
            p71, p72, p73, p74, p75, p76, p77, p78, p79, p80,
            p81, p82, p83, p84, p85, p86, p87, p88, p89, p90,
            p91, p92
        )
    }

    // The vararg invoke calls this typed overload. Kotlin resolves that call here because a
    // candidate without a vararg parameter is more specific. receiver resolves to the value kept
    // by the base reference, since the constructor parameter is not a property. If that value is
    // not a MessageMapper, the cast throws ClassCastException.
    private operator fun invoke(
        id: String, p2: QualifiedIDEntity, p3: ContentType, p4: Instant, p5: QualifiedIDEntity, p6: String?, p7: Status, p8: Instant?, p9: Visibility, p10: Boolean,
        selfDeletionDuration: Long?, selfDeletionEndDate: Instant?, readCount: Long, p14: String?, p15: String?, p16: String?, p17: String?, p18: Int,
        p19: String?, p20: ConnectionEntity.State, p21: QualifiedIDEntity?, p22: QualifiedIDEntity?, p23: UserAvailabilityStatusEntity, p24: UserTypeEntity,
        p25: BotIdEntity?, p26: Boolean, p27: Instant?, p28: Boolean, p29: Set<SupportedProtocolEntity>?, p30: QualifiedIDEntity?,
        p31: Long, p32: Long, p33: Boolean, p34: String?, p35: Boolean?, p36: Long?, p37: String?, p38: String?, p39: ByteArray?, p40: ByteArray?,
        p41: String?, p42: String?, p43: String?, p44: String?, p45: Int?, p46: Int?, p47: Long?, p48: ByteArray?, p49: String?, p50: QualifiedIDEntity?, p51: List<QualifiedIDEntity>?, p52: MemberChangeType?, p53: String?, p54: ByteArray?, p55: String?,
        p56: Long?, p57: String?, p58: ByteArray?, p59: Long?, p60: Boolean?, p61: String?, p62: String, p63: String, p64: String,
        p65: String?, p66: String?, p67: QualifiedIDEntity?, p68: Boolean?, p69: String?, p70: Instant?, p71: Instant?, p72: Visibility?, p73: ContentType?,
        p74: String?, p75: String?, p76: String?, p77: String?, p78: Boolean?, p79: Boolean?, p80: Long?, p81: List<QualifiedIDEntity>?, p82: List<QualifiedIDEntity>?,
        p83: String, p84: List<String>?, p85: FederationType?, p86: ConversationEntity.Protocol?, p87: Float?, p88: Float?, p89: String?, p90: Int?, p91: List<QualifiedIDEntity>?,
        p92: LegalHoldType?
    ): MessageEntity = (receiver as MessageMapper).toEntityMessageFromView(
        id, p2, p3, p4, p5, p6, p7, p8, p9, p10,
        selfDeletionDuration, selfDeletionEndDate, readCount, p14, p15, p16, p17, p18, p19, p20,
        p21, p22, p23, p24, p25, p26, p27, p28, p29, p30,
        p31, p32, p33, p34, p35, p36, p37, p38, p39, p40,
        p41, p42, p43, p44, p45, p46, p47, p48, p49, p50,
        p51, p52, p53, p54, p55, p56, p57, p58, p59, p60,
        p61, p62, p63, p64, p65, p66, p67, p68, p69, p70,
        p71, p72, p73, p74, p75, p76, p77, p78, p79, p80,
        p81, p82, p83, p84, p85, p86, p87, p88, p89, p90,
        p91, p92
    )
}
