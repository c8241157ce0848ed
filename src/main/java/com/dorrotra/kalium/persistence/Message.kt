/*
 * Row type for a stored message, covering its identity, sender, timing, status, visibility and
 * self-deletion data, with a nested adapter set that maps typed columns to stored text and
 * integers.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

public data class Message(
  public val `id`: String,
  public val content_type: MessageEntity.ContentType,
  public val conversation_id: QualifiedIDEntity,
  public val creation_date: Instant,
  public val sender_user_id: QualifiedIDEntity,
  public val sender_client_id: String?,
  public val status: MessageEntity.Status,
  public val last_edit_date: Instant?,
  public val visibility: MessageEntity.Visibility,
  public val expects_read_confirmation: Boolean,
  public val expire_after_millis: Long?,
  public val self_deletion_end_date: Instant?,
) {
  /**
   * Only columns with custom types get an adapter, so id, sender_client_id,
   * expects_read_confirmation and expire_after_millis need none. The nullable last_edit_date and
   * self_deletion_end_date columns use the same Instant-to-Long adapter type as creation_date.
   */
  public class Adapter(
    public val content_typeAdapter: ColumnAdapter<MessageEntity.ContentType, String>,
    public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val creation_dateAdapter: ColumnAdapter<Instant, Long>,
    public val sender_user_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val statusAdapter: ColumnAdapter<MessageEntity.Status, String>,
    public val last_edit_dateAdapter: ColumnAdapter<Instant, Long>,
    public val visibilityAdapter: ColumnAdapter<MessageEntity.Visibility, String>,
    public val self_deletion_end_dateAdapter: ColumnAdapter<Instant, Long>,
  )
}
