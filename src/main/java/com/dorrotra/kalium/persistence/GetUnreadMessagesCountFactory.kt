/*
 * Wraps a conversation id and a count into a GetUnreadMessagesCount, the mapper shape
 * GetUnreadMessagesCountCursorMapper expects.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

object GetUnreadMessagesCountFactory : Function2<QualifiedIDEntity, Long, GetUnreadMessagesCount> {
    override fun invoke(p1: QualifiedIDEntity, p2: Long) = GetUnreadMessagesCount(
        p1,
        p2,
    )
}
