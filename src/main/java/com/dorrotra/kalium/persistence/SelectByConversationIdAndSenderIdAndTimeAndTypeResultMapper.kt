/*
 * Converts a positional argument array into a MessageDetailsView by casting each element to the
 * type the constructor expects at that position. Implementing FunctionN lets it take all 92 values
 * in one vararg call, like the one the cursor mapper in this document makes.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlin.jvm.functions.FunctionN
import kotlinx.datetime.Instant

// Builds a MessageDetailsView from the 92 decoded column values, passed in query order.
internal object SelectByConversationIdAndSenderIdAndTimeAndTypeResultMapper : FunctionN<MessageDetailsView> {
/**
 * Must equal the count checked in invoke and the number of values the caller passes. Adding or
 * removing a query column means changing both.
 */
override val arity: Int
get() = 92

/**
 * A value of the wrong class makes its cast throw. A null cast to a non-null type, such as
 * args[61] as String, also throws. The element types inside the List and Set casts are not
 * checked, because JVM generics are erased.
 */
public override fun invoke(vararg args: Any?): MessageDetailsView {
// Throws IllegalArgumentException when the count differs, for example on a 91-value call, before
// any index lookup or cast runs.
require(args.size == 92) { "Expected 92 arguments" }
// Arguments 12, 17, 30 and 31 are cast to Number and then converted, so any boxed numeric type
// fits; for example, an Int 3 becomes 3L for a Long parameter.
return MessageDetailsView(args[0] as String, args[1] as QualifiedIDEntity
, args[2] as MessageEntity.ContentType
, args[3] as Instant, args[4] as QualifiedIDEntity
, args[5] as String?, args[6] as MessageEntity.Status
, args[7] as Instant?, args[8] as MessageEntity.Visibility
, args[9] as Boolean, args[10] as Long?
, args[11] as Instant?, (args[12] as Number).toLong()
, args[13] as String?, args[14] as String?
, args[15] as String?, args[16] as String?
, (args[17] as Number).toInt(), args[18] as String?
, args[19] as ConnectionEntity.State, args[20] as QualifiedIDEntity?
, args[21] as QualifiedIDEntity?, args[22] as UserAvailabilityStatusEntity
, args[23] as UserTypeEntity, args[24] as BotIdEntity?
, (args[25] as Boolean), args[26] as Instant?
, (args[27] as Boolean), args[28] as Set<SupportedProtocolEntity>?
, args[29] as QualifiedIDEntity?, (args[30] as Number).toLong()
, (args[31] as Number).toLong(), (args[32] as Boolean)
, args[33] as String?, args[34] as Boolean?
, args[35] as Long?, args[36] as String?
, args[37] as String?, args[38] as ByteArray?
, args[39] as ByteArray?, args[40] as String?
, args[41] as String?, args[42] as String?
, args[43] as String?, args[44] as Int?
, args[45] as Int?, args[46] as Long?
, args[47] as ByteArray?, args[48] as String?
, args[49] as QualifiedIDEntity?, args[50] as List<QualifiedIDEntity>?
, args[51] as MessageEntity.MemberChangeType?, args[52] as String?
, args[53] as ByteArray?, args[54] as String?
, args[55] as Long?, args[56] as String?
, args[57] as ByteArray?, args[58] as Long?
, args[59] as Boolean?, args[60] as String?
, (args[61] as String), (args[62] as String)
, (args[63] as String), args[64] as String?
, args[65] as String?, args[66] as QualifiedIDEntity?
, args[67] as Boolean?, args[68] as String?
, args[69] as Instant?, args[70] as Instant?
, args[71] as MessageEntity.Visibility?, args[72] as MessageEntity.ContentType?
, args[73] as String?, args[74] as String?
, args[75] as String?, args[76] as String?
, args[77] as Boolean?, args[78] as Boolean?
, args[79] as Long?, args[80] as List<QualifiedIDEntity>?
, args[81] as List<QualifiedIDEntity>?, (args[82] as String)
, args[83] as List<String>?, args[84] as MessageEntity.FederationType?
, args[85] as ConversationEntity.Protocol?, args[86] as Float?
, args[87] as Float?, args[88] as String?
, args[89] as Int?, args[90] as List<QualifiedIDEntity>?
, args[91] as MessageEntity.LegalHoldType?)
}
}
