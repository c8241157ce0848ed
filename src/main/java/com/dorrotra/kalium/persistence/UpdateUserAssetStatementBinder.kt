/*
 * Binds three optional asset ids into slots 0 to 2 of a prepared statement. Each id is turned into
 * a string by an adapter on queries.UserAdapter, and a null id is bound as null without touching
 * the adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UpdateUserAssetStatementBinder(
  private val complete_asset_id: QualifiedIDEntity?,
  private val preview_asset_id: QualifiedIDEntity?,
  private val complete_asset_id_: QualifiedIDEntity?,
  private val queries: UsersQueries,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, if (complete_asset_id != null) queries.UserAdapter.complete_asset_idAdapter.encode(complete_asset_id) else null)
    statement.bindString(1, if (preview_asset_id != null) queries.UserAdapter.preview_asset_idAdapter.encode(preview_asset_id) else null)
    // The third id goes through complete_asset_idAdapter, the same adapter as slot 0, so slots 0
    // and 2 share one encoding.
    statement.bindString(2, if (complete_asset_id_ != null) queries.UserAdapter.complete_asset_idAdapter.encode(complete_asset_id_) else null)
  }
}
