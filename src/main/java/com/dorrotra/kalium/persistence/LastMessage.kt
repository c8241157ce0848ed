/*
 * Holds one row linking a conversation to a message id and its creation time, with every column
 * nullable.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

public data class LastMessage(
  public val conversation_id: QualifiedIDEntity?,
  public val message_id: String?,
  public val creation_date: Instant?,
) {
  /**
   * Maps the text and integer columns to the typed conversation id and timestamp.
   */
  public class Adapter(
    public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val creation_dateAdapter: ColumnAdapter<Instant, Long>,
  )
}
