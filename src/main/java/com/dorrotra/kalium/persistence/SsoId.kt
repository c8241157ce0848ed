/*
 * Groups three optional single sign-on identifiers, any of which may be null.
 */
package com.dorrotra.kalium.persistence

public data class SsoId(
  public val scim_external_id: String?,
  public val subject: String?,
  public val tenant: String?,
)
