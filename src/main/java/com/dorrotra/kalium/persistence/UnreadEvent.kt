package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

public data class UnreadEvent(
  public val id: String,
  public val type: String,
  public val conversation_id: QualifiedIDEntity,
  public val creation_date: Instant,
) {
  public class Adapter(
    public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val creation_dateAdapter: ColumnAdapter<Instant, Long>,
  )
}
