/*
 * Represents one stored row for a message that could not be decrypted, holding its raw bytes, an
 * optional error code and a resolved flag.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

public data class MessageFailedToDecryptContent(
  public val message_id: String,
  public val conversation_id: QualifiedIDEntity,
  public val unknown_encoded_data: ByteArray?,
  public val is_decryption_resolved: Boolean,
  public val error_code: Long?,
) {
  /**
   * Only the qualified conversation ID needs string conversion.
   */
  public class Adapter(
    public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
  )
}
