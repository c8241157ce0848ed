/*
 * Holds a stored row that lists the recipient failures for one message in a conversation. Its
 * Adapter converts the non-plain columns to and from String.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.RecipientFailureTypeEntity

public data class MessageRecipientFailure(
  public val message_id: String,
  public val conversation_id: QualifiedIDEntity,
  public val recipient_failure_list: List<QualifiedIDEntity>,
  public val recipient_failure_type: RecipientFailureTypeEntity,
) {
  /**
   * message_id is already a String, so it has no converter.
   */
  public class Adapter(
    public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val recipient_failure_listAdapter: ColumnAdapter<List<QualifiedIDEntity>, String>,
    public val recipient_failure_typeAdapter: ColumnAdapter<RecipientFailureTypeEntity, String>,
  )
}
