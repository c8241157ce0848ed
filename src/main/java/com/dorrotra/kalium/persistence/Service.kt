/*
 * Models one stored service row as an immutable value; its nested Adapter maps the typed id, tags
 * and asset ids to String columns.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

public data class Service(
  public val id: BotIdEntity,
  public val name: String,
  public val description: String,
  public val summary: String,
  public val tags: List<String>,
  public val enabled: Boolean,
  public val preview_asset_id: QualifiedIDEntity?,
  public val complete_asset_id: QualifiedIDEntity?,
) {
  /**
   * Tags share one String column, so the supplied tagsAdapter alone decides how the list is
   * encoded and decoded.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<BotIdEntity, String>,
    public val tagsAdapter: ColumnAdapter<List<String>, String>,
    public val preview_asset_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val complete_asset_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
  )
}
