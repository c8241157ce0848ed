package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.receipt.ReceiptTypeEntity

public data class Receipt(
  public val message_id: String,
  public val conversation_id: QualifiedIDEntity,
  public val user_id: String,
  public val type: ReceiptTypeEntity,
  public val date: String,
) {
  public class Adapter(
    public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val typeAdapter: ColumnAdapter<ReceiptTypeEntity, String>,
  )
}
