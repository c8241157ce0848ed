/*
 * Single-column row wrapping a nullable logout reason from the model package.
 */
package com.dorrotra.kalium.persistence

public data class LogoutReason(
  public val logout_reason: com.dorrotra.kalium.persistence.model.LogoutReason?,
)
