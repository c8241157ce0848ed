/*
 * Binds the nullable team string at index 0 as is, null included, and the qualifiedId encoded
 * through qualified_idAdapter at index 1.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UpdateTeamIdBinder(
    private val team: String?,
    private val usersQueries: UsersQueries,
    private val qualifiedId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(execute: SqlPreparedStatement) {
        execute.bindString(0,team)
        execute.bindString(1,usersQueries.UserAdapter.qualified_idAdapter.encode(qualifiedId))
    }
}
