package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

public data class Reaction(
  public val message_id: String,
  public val conversation_id: QualifiedIDEntity,
  public val sender_id: QualifiedIDEntity,
  public val emoji: String,
  public val date: String,
) {
  public class Adapter(
    public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val sender_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
  )
}
