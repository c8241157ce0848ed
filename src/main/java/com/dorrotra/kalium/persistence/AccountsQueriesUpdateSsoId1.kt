/*
 * Binds the SCIM external id, subject and tenant, each possibly null, to statement parameters 0
 * through 2.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class AccountsQueriesUpdateSsoId1(
    private val scimExternalId: String?,
    private val subject: String?,
    private val tenant: String?,
    private val queries: AccountsQueries,
    private val userId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, scimExternalId)
        statement.bindString(1, subject)
        statement.bindString(2, tenant)
        // The user id goes last, at index 3, as a string encoded by the Accounts adapter's id
        // encoder.
        statement.bindString(3, queries.AccountsAdapter.idAdapter.encode(userId))
    }
}
