/*
 * Holds one stored button of a message in a conversation, with its selection flag; Adapter carries
 * the column adapter that stores the conversation ID as a string.
 */
package com.dorrotra.kalium.persistence.content

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

public data class ButtonContent(
    public val message_id: String,
    public val conversation_id: QualifiedIDEntity,
    public val id: String,
    public val text: String,
    public val is_selected: Boolean
) {
    public class Adapter(
        public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>
    )
}
