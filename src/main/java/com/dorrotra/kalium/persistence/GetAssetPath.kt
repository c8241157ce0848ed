/*
 * One row holding a single asset path, which can be null.
 */
package com.dorrotra.kalium.persistence

public data class GetAssetPath(
  public val asset_path: String?,
)
