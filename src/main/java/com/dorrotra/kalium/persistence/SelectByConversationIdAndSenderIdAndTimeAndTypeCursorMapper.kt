/*
 * Turns the current row of a SqlCursor into one result object for a message query. Each of the 92
 * columns is read with the getter for its storage type: string, long, boolean, double or bytes.
 * Columns with a custom Kotlin type are then converted through the adapters that the
 * MessagesQueries instance holds for the message, user and content tables. The values go to a
 * FunctionN mapper by position, so each argument's position must equal its column index. The
 * result mapper object in this document declares arity 92 and casts its arguments in this same
 * order.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import kotlin.jvm.functions.FunctionN

// Decodes one result row column by column, in query order, and hands all 92 values to the mapper.
internal class SelectByConversationIdAndSenderIdAndTimeAndTypeCursorMapper(private val mapper: FunctionN<Any>, private val queries: MessagesQueries) : Function1<SqlCursor, Any> {
/**
 * Columns read with !! must be non-null in the row, or a NullPointerException is thrown before the
 * mapper runs. Nullable columns go through ?.let, so their adapter runs only on a present value
 * and null is passed on unchanged. Some decoded values are narrowed afterwards: asset width,
 * height and zoom become Int, and latitude and longitude become Float. Several columns reuse
 * another column's adapter and decode to the same types: index 66 uses the sender id adapter, 69
 * to 72 use the message date, visibility and content type adapters, and 80 and 81 both use the
 * recipient failure list adapter.
 */
public override fun invoke(cursor: SqlCursor): Any =
mapper(cursor.getString(0)!!, queries.MessageAdapter.conversation_idAdapter.decode(cursor.getString(1)!!)
, queries.MessageAdapter.content_typeAdapter.decode(cursor.getString(2)!!)
, queries.MessageAdapter.creation_dateAdapter.decode(cursor.getLong(3)!!)
, queries.MessageAdapter.sender_user_idAdapter.decode(cursor.getString(4)!!)
, cursor.getString(5), queries.MessageAdapter.statusAdapter.decode(cursor.getString(6)!!)
, cursor.getLong(7)?.let { queries.MessageAdapter.last_edit_dateAdapter.decode(it) }
, queries.MessageAdapter.visibilityAdapter.decode(cursor.getString(8)!!)
, cursor.getBoolean(9)!!
, cursor.getLong(10)
, cursor.getLong(11)?.let { queries.MessageAdapter.self_deletion_end_dateAdapter.decode(it) }
, cursor.getLong(12)!!
, cursor.getString(13)
, cursor.getString(14)
, cursor.getString(15)
, cursor.getString(16)
, queries.UserAdapter.accent_idAdapter.decode(cursor.getLong(17)!!)
, cursor.getString(18), queries.UserAdapter.connection_statusAdapter.decode(cursor.getString(19)!!)
, cursor.getString(20)?.let { queries.UserAdapter.preview_asset_idAdapter.decode(it) }
, cursor.getString(21)?.let { queries.UserAdapter.complete_asset_idAdapter.decode(it) }
, queries.UserAdapter.user_availability_statusAdapter.decode(cursor.getString(22)!!)
, queries.UserAdapter.user_typeAdapter.decode(cursor.getString(23)!!)
, cursor.getString(24)?.let { queries.UserAdapter.bot_serviceAdapter.decode(it) }
, cursor.getBoolean(25)!!
, cursor.getLong(26)?.let { queries.UserAdapter.expires_atAdapter.decode(it) }
, cursor.getBoolean(27)!!
, cursor.getString(28)?.let { queries.UserAdapter.supported_protocolsAdapter.decode(it) }
, cursor.getString(29)?.let { queries.UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) }
, cursor.getLong(30)!!
, cursor.getLong(31)!!
, cursor.getBoolean(32)!!
, cursor.getString(33)
, cursor.getBoolean(34)
, cursor.getLong(35)
, cursor.getString(36)
, cursor.getString(37)
, cursor.getBytes(38)
, cursor.getBytes(39)
, cursor.getString(40)
, cursor.getString(41)
, cursor.getString(42)
, cursor.getString(43)
, cursor.getLong(44)?.let { queries.MessageAssetContentAdapter.asset_widthAdapter.decode(it).toInt() }
, cursor.getLong(45)?.let { queries.MessageAssetContentAdapter.asset_heightAdapter.decode(it).toInt() }
, cursor.getLong(46)
, cursor.getBytes(47)
, cursor.getString(48)
, cursor.getString(49)?.let { queries.MessageMissedCallContentAdapter.caller_idAdapter.decode(it) }
, cursor.getString(50)?.let { queries.MessageMemberChangeContentAdapter.member_change_listAdapter.decode(it) }
, cursor.getString(51)?.let { queries.MessageMemberChangeContentAdapter.member_change_typeAdapter.decode(it) }
, cursor.getString(52)
, cursor.getBytes(53)
, cursor.getString(54)
, cursor.getLong(55)
, cursor.getString(56)
, cursor.getBytes(57)
, cursor.getLong(58)
, cursor.getBoolean(59)
, cursor.getString(60)
, cursor.getString(61)!!
, cursor.getString(62)!!
, cursor.getString(63)!!
, cursor.getString(64)
, cursor.getString(65)
, cursor.getString(66)?.let { queries.MessageAdapter.sender_user_idAdapter.decode(it) }
, cursor.getBoolean(67)
, cursor.getString(68)
, cursor.getLong(69)?.let { queries.MessageAdapter.creation_dateAdapter.decode(it) }
, cursor.getLong(70)?.let { queries.MessageAdapter.last_edit_dateAdapter.decode(it) }
, cursor.getString(71)?.let { queries.MessageAdapter.visibilityAdapter.decode(it) }
, cursor.getString(72)?.let { queries.MessageAdapter.content_typeAdapter.decode(it) }
, cursor.getString(73)
, cursor.getString(74)
, cursor.getString(75)
, cursor.getString(76)
, cursor.getBoolean(77)
, cursor.getBoolean(78)
, cursor.getLong(79)
, cursor.getString(80)?.let { queries.MessageRecipientFailureAdapter.recipient_failure_listAdapter.decode(it) }
, cursor.getString(81)?.let { queries.MessageRecipientFailureAdapter.recipient_failure_listAdapter.decode(it) }
, cursor.getString(82)!!
, cursor.getString(83)?.let { queries.MessageFederationTerminatedContentAdapter.domain_listAdapter.decode(it) }
, cursor.getString(84)?.let { queries.MessageFederationTerminatedContentAdapter.federation_typeAdapter.decode(it) }
, cursor.getString(85)?.let { queries.MessageConversationProtocolChangedContentAdapter.protocolAdapter.decode(it) }
, cursor.getDouble(86)?.let { queries.MessageConversationLocationContentAdapter.latitudeAdapter.decode(it).toFloat() }
, cursor.getDouble(87)?.let { queries.MessageConversationLocationContentAdapter.longitudeAdapter.decode(it).toFloat() }
, cursor.getString(88)
, cursor.getLong(89)?.let { queries.MessageConversationLocationContentAdapter.zoomAdapter.decode(it).toInt() }
, cursor.getString(90)?.let { queries.MessageLegalHoldContentAdapter.legal_hold_member_listAdapter.decode(it) }
, cursor.getString(91)?.let { queries.MessageLegalHoldContentAdapter.legal_hold_typeAdapter.decode(it) }
)
}
