/*
 * Binds the five parameters of the group id and protocol update in placeholder order: group id,
 * protocol, cipher suite, qualified id, then protocol again.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class UpdateConversationGroupIdAndProtocolInfoQueryBinder(
    private val queries: ConversationsQueries,
    private val query: ConversationsQueries.UpdateConversationGroupIdAndProtocolInfoQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        // The encoded protocol is bound twice: as the new value and in the "protocol != ?" filter
        val protocolEncoded = queries.ConversationAdapter.protocolAdapter.encode(query.protocol)
        // groupId is bound as a raw string, while protocol, cipher suite and qualified id first
        // pass through their Conversation column adapters.
        statement.bindString(0, query.groupId)
        statement.bindString(1, protocolEncoded)
        statement.bindString(2,
            queries.ConversationAdapter.mls_cipher_suiteAdapter.encode(query.mls_cipher_suite))
        statement.bindString(3,
            queries.ConversationAdapter.qualified_idAdapter.encode(query.qualified_id))
        statement.bindString(4, protocolEncoded)
    }
}
