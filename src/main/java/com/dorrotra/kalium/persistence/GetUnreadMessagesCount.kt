/*
 * One row pairing a conversation id with a COUNT value stored as a Long.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

public data class GetUnreadMessagesCount(
  public val conversation_id: QualifiedIDEntity,
  public val COUNT: Long,
)
