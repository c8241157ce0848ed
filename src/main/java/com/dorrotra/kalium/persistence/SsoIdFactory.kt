/*
 * Builds an SsoId from three nullable strings in row order, which makes it usable as
 * SsoIdCursorMapper's mapper.
 */
package com.dorrotra.kalium.persistence

internal object SsoIdFactory : (String?, String?, String?) -> SsoId {
  override operator fun invoke(
    scim_external_id: String?,
    subject: String?,
    tenant: String?
  ): SsoId = SsoId(scim_external_id, subject, tenant)
}
