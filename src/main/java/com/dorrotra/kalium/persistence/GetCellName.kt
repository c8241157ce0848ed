/*
 * One row holding a single wire_cell value, which can be null.
 */
package com.dorrotra.kalium.persistence

public data class GetCellName(
  public val wire_cell: String?,
)
