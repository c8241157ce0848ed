/*
 * One stored asset: its key, domain, file path, size and download time.
 */
package com.dorrotra.kalium.persistence

public data class Asset(
  public val key: String,
  public val domain: String,
  public val data_path: String,
  public val data_size: Long,
  public val downloaded_date: Long?,
)
