/*
 * Holds the stored MIME type, size and name of a restricted asset in a message.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

public data class MessageRestrictedAssetContent(
  public val message_id: String,
  public val conversation_id: QualifiedIDEntity,
  public val asset_mime_type: String,
  public val asset_size: Long,
  public val asset_name: String,
) {
  /**
   * Only conversation_id is not a plain String or Long, so it alone needs a converter.
   */
  public class Adapter(
    public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
  )
}
