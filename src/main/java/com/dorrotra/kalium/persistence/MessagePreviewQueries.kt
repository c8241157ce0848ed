/*
 * Reads a preview row of the latest message for each conversation from the MessagePreview view
 * through a SQLDelight query. The generic getLastMessages builds the query, reads the 24 result
 * columns by position and converts the typed ones with the adapters passed to the constructor. The
 * no-argument overload reuses it with a mapper that builds MessagePreview. The returned Query is
 * tied to nine tables, so a change to any of them notifies its listeners, and a re-run then yields
 * fresh previews.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

/**
 * The driver goes to TransacterImpl, which runs the statements. Each adapter decodes the stored
 * form of columns from its table, for example a String into QualifiedIDEntity or a Long into
 * Instant.
 */
class MessagePreviewQueries(
    driver: SqlDriver,
    private val MessageAdapter: Message.Adapter,
    private val UserAdapter: User.Adapter,
    private val SelfUserAdapter: SelfUser.Adapter,
    private val MessageMemberChangeContentAdapter: MessageMemberChangeContent.Adapter,
    private val ConversationAdapter: Conversation.Adapter,
) : TransacterImpl(driver) {
  /**
   * The subquery keeps only VISIBLE or DELETED messages of the listed content types and groups
   * them by conversation. HAVING compares each group with its MAX creation date so that the
   * subquery yields ids per conversation, and the outer query then takes those rows from the view.
   * Cursor columns are read by index 0 to 23, so the mapper's parameter order must match the
   * view's column order. A column read with !! throws if it is NULL. Nullable columns are decoded
   * only when present: a NULL in column 8, for example, gives a null connection status.
   */
  public fun <T : Any> getLastMessages(mapper: (
    id: String,
    conversationId: QualifiedIDEntity,
    contentType: MessageEntity.ContentType,
    date: Instant,
    visibility: MessageEntity.Visibility,
    senderUserId: QualifiedIDEntity,
    member_change_is_me: Boolean,
    text_body: String?,
    sender_connection_status: ConnectionEntity.State?,
    sender_deleted: Boolean?,
    sender_user_avatar: QualifiedIDEntity?,
    member_removed_is_me: Boolean,
    member_change_list: List<QualifiedIDEntity>?,
    member_change_type: MessageEntity.MemberChangeType?,
    otr_muted_status: String?,
    otr_muted_ref: String?,
    otr_muted_is_me: Boolean,
    removed_is_me: Boolean?,
    removed_ref: String?,
    field_name: String?,
    is_self_user_member: Boolean,
    otr_muted_status_: Long,
    otr_muted_status__: ConversationEntity.MutedStatus?,
    type: ConversationEntity.Type?,
  ) -> T): Query<T> = Query(-1225202553, arrayOf("Message", "User", "SelfUser",
      "MessageMemberChangeContent", "MessageConversationChangedContent", "Conversation",
      "MessageMention", "MessageTextContent", "MessageAssetContent"), driver, "MessagePreview.sq",
      "getLastMessages", """
  |SELECT * FROM MessagePreview AS message
  |WHERE id IN (
  |	SELECT id FROM Message
  |	WHERE
  |		Message.visibility IN ('VISIBLE', 'DELETED') AND
  |		Message.content_type IN ('TEXT', 'ASSET', 'KNOCK', 'MISSED_CALL', 'CONVERSATION_RENAMED', 'MEMBER_CHANGE', 'COMPOSITE', 'CONVERSATION_DEGRADED_MLS', 'CONVERSATION_DEGRADED_PROTEUS', 'CONVERSATION_VERIFIED_MLS', 'CONVERSATION_VERIFIED_PROTEUS', 'LOCATION')
  |	GROUP BY Message.conversation_id
  |	HAVING Message.creation_date = MAX(Message.creation_date)
  |)
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      MessageAdapter.conversation_idAdapter.decode(cursor.getString(1)!!),
      MessageAdapter.content_typeAdapter.decode(cursor.getString(2)!!),
      MessageAdapter.creation_dateAdapter.decode(cursor.getLong(3)!!),
      MessageAdapter.visibilityAdapter.decode(cursor.getString(4)!!),
      MessageAdapter.sender_user_idAdapter.decode(cursor.getString(5)!!),
      cursor.getBoolean(6)!!,
      cursor.getString(7),
      cursor.getString(8)?.let { UserAdapter.connection_statusAdapter.decode(it) },
      cursor.getBoolean(9),
      cursor.getString(10)?.let { SelfUserAdapter.idAdapter.decode(it) },
      cursor.getBoolean(11)!!,
      cursor.getString(12)?.let { MessageMemberChangeContentAdapter.member_change_listAdapter.decode(it) },
      cursor.getString(13)?.let { MessageMemberChangeContentAdapter.member_change_typeAdapter.decode(it) },
      cursor.getString(14),
      cursor.getString(15),
      cursor.getBoolean(16)!!,
      cursor.getBoolean(17),
      cursor.getString(18),
      cursor.getString(19),
      cursor.getBoolean(20)!!,
      cursor.getLong(21)!!,
      cursor.getString(22)?.let { ConversationAdapter.muted_statusAdapter.decode(it) },
      cursor.getString(23)?.let { ConversationAdapter.typeAdapter.decode(it) }
    )
  }

  /**
   * Passes the positional values into MessagePreview in the same order, so each result row becomes
   * one MessagePreview.
   */
  public fun getLastMessages(): Query<MessagePreview> = getLastMessages { id, conversationId,
      contentType, date, visibility, senderUserId, member_change_is_me, text_body,
      sender_connection_status, sender_deleted, sender_user_avatar, member_removed_is_me,
      member_change_list, member_change_type, otr_muted_status, otr_muted_ref, otr_muted_is_me,
      removed_is_me, removed_ref, field_name, is_self_user_member, otr_muted_status_,
      otr_muted_status__, type ->
    MessagePreview(
      id,
      conversationId,
      contentType,
      date,
      visibility,
      senderUserId,
      member_change_is_me,
      text_body,
      sender_connection_status,
      sender_deleted,
      sender_user_avatar,
      member_removed_is_me,
      member_change_list,
      member_change_type,
      otr_muted_status,
      otr_muted_ref,
      otr_muted_is_me,
      removed_is_me,
      removed_ref,
      field_name,
      is_self_user_member,
      otr_muted_status_,
      otr_muted_status__,
      type
    )
  }
}
