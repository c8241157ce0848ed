package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity

data class MessageMemberChangeContent(
        // Message Id
        val message_id: String,
        // Conversation Id
        val conversation_id: QualifiedIDEntity,
        // list of users that were added/removed from the conversation
        val member_change_list: List<@JvmSuppressWildcards QualifiedIDEntity>,
        // whether it was addition or a removal
        val member_change_type: MessageEntity.MemberChangeType
) {
        /**
         * The whole member list is stored in one text column, so its adapter must encode and
         * decode the complete list as a single string; the change type is also stored as text.
         */
        public class Adapter(
                public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
                public val member_change_listAdapter: ColumnAdapter<List<@JvmSuppressWildcards QualifiedIDEntity>, String>,
                public val member_change_typeAdapter: ColumnAdapter<MessageEntity.MemberChangeType, String>,
        )
}
