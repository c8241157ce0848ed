/*
 * Single-column row holding an optional managed-by entity value.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.ManagedByEntity

public data class ManagedBy(
  public val managed_by: ManagedByEntity?,
)
