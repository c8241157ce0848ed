/*
 * Holds one QualifiedIDEntity id. Its Adapter carries the ColumnAdapter that converts that id to
 * and from a String column.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

public data class SelfUser(
  public val id: QualifiedIDEntity,
) {
  public class Adapter(
    public val idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
  )
}
