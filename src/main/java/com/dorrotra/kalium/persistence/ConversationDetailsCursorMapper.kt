/*
 * Turns one row of a conversation details query into a caller-chosen result type `T`. The class is
 * itself a function from `SqlCursor` to `T`, so it can be handed on as a row mapper. Each call
 * reads columns 0 through 50 by position. It decodes typed columns with the column adapters held
 * on the `queries` object and passes all 51 values, in the same order, to the `mapper` lambda. No
 * state is kept between rows beyond the two constructor fields. The position of each column in the
 * query must line up with the position of the matching `mapper` parameter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.call.CallEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity

import kotlinx.datetime.Instant

/**
 * Decodes the 51 columns of a conversation details row through the query's column adapters
 * and hands them to [mapper].
 */
internal class ConversationDetailsCursorMapper<T : Any>(
    private val mapper: (QualifiedIDEntity, String?, ConversationEntity.Type, CallEntity.Status?, QualifiedIDEntity?, ConversationEntity.MutedStatus, String?, Instant?, Instant, UserAvailabilityStatusEntity?, UserTypeEntity?, BotIdEntity?, Boolean?, Boolean?, Set<SupportedProtocolEntity>?, ConnectionEntity.State?, QualifiedIDEntity?, QualifiedIDEntity?, Long, Int?, Instant?, MemberEntity.Role?, ConversationEntity.Protocol, ConversationEntity.CipherSuite, Long, String?, Instant, ConversationEntity.GroupState, List<ConversationEntity.Access>, List<ConversationEntity.AccessRole>, String?, Long, String, ConversationEntity.ReceiptMode, Long?, Long?, Boolean, Boolean, Instant?, ConversationEntity.VerificationStatus, ConversationEntity.VerificationStatus, ConversationEntity.LegalHoldStatus, Boolean, ConversationEntity.ChannelAccess?, ConversationEntity.ChannelAddPermission?, QualifiedIDEntity?, Long, Boolean, String?, String?, String?) -> T,
    private val queries: ConversationDetailsQueries
) : (SqlCursor) -> T {
    /**
     * Columns read with `!!` must not be SQL NULL: a null there throws `NullPointerException`
     * before `mapper` runs. Nullable columns go through `?.let`, so a NULL skips the adapter and
     * reaches `mapper` as null. For example, a NULL in column 3 gives a null `CallEntity.Status`,
     * while a non-null column 2 string is decoded by `typeAdapter`. Columns with no adapter, such
     * as 1, 18 and 48, are passed on raw. The adapters are taken from several tables' adapter
     * groups, for example `ConnectionAdapter` for column 7 and `SelfUserAdapter` for column 45.
     * Reordering the query's select list without also reordering these reads and the `mapper`
     * parameters would send values to the wrong adapters.
     */
    override fun invoke(cursor: SqlCursor): T = mapper(
      queries.ConversationAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      queries.ConversationAdapter.typeAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)?.let { queries.CallAdapter.statusAdapter.decode(it) },
      cursor.getString(4)?.let { queries.UserAdapter.preview_asset_idAdapter.decode(it) },
      queries.ConversationAdapter.muted_statusAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6),
      cursor.getLong(7)?.let { queries.ConnectionAdapter.last_update_dateAdapter.decode(it) },
      queries.ConversationAdapter.last_read_dateAdapter.decode(cursor.getLong(8)!!),
      cursor.getString(9)?.let { queries.UserAdapter.user_availability_statusAdapter.decode(it) },
      cursor.getString(10)?.let { queries.UserAdapter.user_typeAdapter.decode(it) },
      cursor.getString(11)?.let { queries.UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(12),
      cursor.getBoolean(13),
      cursor.getString(14)?.let { queries.UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(15)?.let { queries.UserAdapter.connection_statusAdapter.decode(it) },
      cursor.getString(16)?.let { queries.UserAdapter.qualified_idAdapter.decode(it) },
      cursor.getString(17)?.let { queries.UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) },
      cursor.getLong(18)!!,
      cursor.getLong(19)?.let { queries.UserAdapter.accent_idAdapter.decode(it) },
      cursor.getLong(20)?.let { queries.ConversationAdapter.last_notified_dateAdapter.decode(it) },
      cursor.getString(21)?.let { queries.MemberAdapter.roleAdapter.decode(it) },
      queries.ConversationAdapter.protocolAdapter.decode(cursor.getString(22)!!),
      queries.ConversationAdapter.mls_cipher_suiteAdapter.decode(cursor.getString(23)!!),
      cursor.getLong(24)!!,
      cursor.getString(25),
      queries.ConversationAdapter.mls_last_keying_material_update_dateAdapter.decode(cursor.getLong(26)!!),
      queries.ConversationAdapter.mls_group_stateAdapter.decode(cursor.getString(27)!!),
      queries.ConversationAdapter.access_listAdapter.decode(cursor.getString(28)!!),
      queries.ConversationAdapter.access_role_listAdapter.decode(cursor.getString(29)!!),
      cursor.getString(30),
      cursor.getLong(31)!!,
      cursor.getString(32)!!,
      queries.ConversationAdapter.receipt_modeAdapter.decode(cursor.getString(33)!!),
      cursor.getLong(34),
      cursor.getLong(35),
      cursor.getBoolean(36)!!,
      cursor.getBoolean(37)!!,
      cursor.getLong(38)?.let { queries.ConversationAdapter.archived_date_timeAdapter.decode(it) },
      queries.ConversationAdapter.verification_statusAdapter.decode(cursor.getString(39)!!),
      queries.ConversationAdapter.proteus_verification_statusAdapter.decode(cursor.getString(40)!!),
      queries.ConversationAdapter.legal_hold_statusAdapter.decode(cursor.getString(41)!!),
      cursor.getBoolean(42)!!,
      cursor.getString(43)?.let { queries.ConversationAdapter.channel_accessAdapter.decode(it) },
      cursor.getString(44)?.let { queries.ConversationAdapter.channel_add_permissionAdapter.decode(it) },
      cursor.getString(45)?.let { queries.SelfUserAdapter.idAdapter.decode(it) },
      cursor.getLong(46)!!,
      cursor.getBoolean(47)!!,
      cursor.getString(48),
      cursor.getString(49),
      cursor.getString(50)
    )
  }
