/*
 * Binds the values for setting a user's active one-on-one conversation. Index 0 takes the encoded
 * conversation id, or null when none is given, and index 1 takes the encoded qualifiedId.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class SetOneOnOneConversationIdBinder(
    private val activeOneOnOneConversationId: QualifiedIDEntity?,
    private val usersQueries: UsersQueries,
    private val qualifiedId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(execute: SqlPreparedStatement) {
        execute.bindString(0,activeOneOnOneConversationId?.let {
                usersQueries.UserAdapter.active_one_on_one_conversation_idAdapter.encode(it) })
        execute.bindString(1,usersQueries.UserAdapter.qualified_idAdapter.encode(qualifiedId))
    }
}
