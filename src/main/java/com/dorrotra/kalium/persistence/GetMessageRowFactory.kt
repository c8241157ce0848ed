/*
 * Builds a Message from twelve values given in position order, so it can act as the mapper for
 * GetMessageCursorMapper, whose parameter types it matches one for one.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

object GetMessageRowFactory : Function12<String, MessageEntity.ContentType, QualifiedIDEntity, Instant, QualifiedIDEntity, String?, MessageEntity.Status, Instant?, MessageEntity.Visibility, Boolean, Long?, Instant?, Message> {
    /**
     * Arguments reach the Message constructor in the order they arrive. Reordering either list
     * would silently swap fields of equal type, such as the two QualifiedIDEntity values p3 and
     * p5.
     */
    override fun invoke(
        p1: String,
        p2: MessageEntity.ContentType,
        p3: QualifiedIDEntity,
        p4: Instant,
        p5: QualifiedIDEntity,
        p6: String?,
        p7: MessageEntity.Status,
        p8: Instant?,
        p9: MessageEntity.Visibility,
        p10: Boolean,
        p11: Long?,
        p12: Instant?,
    ) = Message(
        p1,
        p2,
        p3,
        p4,
        p5,
        p6,
        p7,
        p8,
        p9,
        p10,
        p11,
        p12,
    )
}
