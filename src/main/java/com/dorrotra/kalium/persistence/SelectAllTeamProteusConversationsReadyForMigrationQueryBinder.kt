/*
 * Binds the team_id carried by the migration-readiness query directly into string parameter 0,
 * with no adapter conversion applied.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectAllTeamProteusConversationsReadyForMigrationQueryBinder(private val query: ConversationsQueries.SelectAllTeamProteusConversationsReadyForMigrationQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, query.team_id)
    }
}
