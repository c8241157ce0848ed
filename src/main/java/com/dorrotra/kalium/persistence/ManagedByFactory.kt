/*
 * Wraps a possibly null ManagedByEntity in a ManagedBy, matching ManagedByCursorMapper's mapper
 * type.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.ManagedByEntity

internal object ManagedByFactory : (ManagedByEntity?) -> ManagedBy {
  override operator fun invoke(managed_by: ManagedByEntity?): ManagedBy = ManagedBy(managed_by)
}
