/*
 * Links a conversation to a folder, with an adapter that stores the conversation's qualified id as
 * a String.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

public data class LabeledConversation(
  public val conversation_id: QualifiedIDEntity,
  public val folder_id: String,
) {
  public class Adapter(
    public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
  )
}
