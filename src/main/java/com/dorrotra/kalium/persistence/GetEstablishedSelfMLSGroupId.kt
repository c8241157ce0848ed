/*
 * One row holding a single MLS group id, which can be null.
 */
package com.dorrotra.kalium.persistence

public data class GetEstablishedSelfMLSGroupId(
  public val mls_group_id: String?,
)
