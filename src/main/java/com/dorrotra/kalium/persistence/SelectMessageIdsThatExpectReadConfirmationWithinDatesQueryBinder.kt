/*
 * Binds a query for message ids in one conversation within creation dates: encoded conversation id
 * first, then each visibility value, then two encoded dates as Long values.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectMessageIdsThatExpectReadConfirmationWithinDatesQueryBinder(
    private val queries: MessagesQueries,
    private val query: MessagesQueries.SelectMessageIdsThatExpectReadConfirmationWithinDatesQuery<*>
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(
            0, queries.MessageAdapter.conversation_idAdapter.encode(query.conversation_id)
        )
        // Each visibility value takes slot index + 1, keeping slot 0 for the conversation id.
        query.visibility.forEachIndexed { index, item ->
            statement.bindString(
                index + 1, queries.MessageAdapter.visibilityAdapter.encode(item)
            )
        }
        // The two date slots follow the visibility list; with one visibility value at 1,
        // creation_date goes to 2 and creation_date_ to 3.
        statement.bindLong(
            query.visibility.size + 1,
            queries.MessageAdapter.creation_dateAdapter.encode(query.creation_date)
        )
        statement.bindLong(
            query.visibility.size + 2,
            queries.MessageAdapter.creation_dateAdapter.encode(query.creation_date_)
        )
    }
}
