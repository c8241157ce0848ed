package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

// Binds the new proposal timer value and the MLS group id of the conversation to update.
private class UpdateProposalTimerBinder(
    private val value: String?,
    private val mlsGroupId: String,
) : Function1<SqlPreparedStatement, Unit> {

    /**
     * Indices are zero-based and follow the placeholder order in the statement; a null value binds
     * SQL NULL.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, value)
        statement.bindString(1, mlsGroupId)
    }
}
