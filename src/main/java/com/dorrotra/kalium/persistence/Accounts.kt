/*
 * One row of the Accounts table, with nested adapters that convert its typed columns to and from
 * stored strings.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.ManagedByEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason

public data class Accounts(
  public val id: QualifiedIDEntity,
  public val scim_external_id: String?,
  public val subject: String?,
  public val tenant: String?,
  public val server_config_id: String,
  public val logout_reason: LogoutReason?,
  public val isPersistentWebSocketEnabled: Boolean,
  public val managed_by: ManagedByEntity?,
) {
  /**
   * The database needs one adapter for each column of a custom type: id, logout_reason and
   * managed_by, each stored as a String.
   */
  public class Adapter(
    public val idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val logout_reasonAdapter: ColumnAdapter<LogoutReason, String>,
    public val managed_byAdapter: ColumnAdapter<ManagedByEntity, String>,
  )
}
