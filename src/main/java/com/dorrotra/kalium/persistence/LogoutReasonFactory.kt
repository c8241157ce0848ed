/*
 * Wraps a possibly null model LogoutReason in this package's LogoutReason type.
 */
package com.dorrotra.kalium.persistence

internal object LogoutReasonFactory : (com.dorrotra.kalium.persistence.model.LogoutReason?) -> LogoutReason {
  override operator fun invoke(logout_reason: com.dorrotra.kalium.persistence.model.LogoutReason?): LogoutReason =
      LogoutReason(logout_reason)
}
