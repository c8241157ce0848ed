/*
 * Wraps one message timer as a Long, which may be null.
 */
package com.dorrotra.kalium.persistence

public data class GetMessageTimer(
  public val message_timer: Long?
)
