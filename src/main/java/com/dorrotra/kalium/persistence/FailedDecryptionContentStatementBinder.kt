/*
 * Binds the four parameters of the failed-decryption content insert, positions zero to three, when
 * an instance is invoked as a function on a prepared statement. Only the conversation id goes
 * through a column adapter. The other values are bound as they are.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

// Binds the arguments of the failed-decryption content insert.
internal class FailedDecryptionContentStatementBinder (
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val unknownEncodedData: ByteArray?,
    private val errorCode: Long?,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, messageId)
        statement.bindString(1, queries.MessageFailedToDecryptContentAdapter.conversation_idAdapter.encode(conversationId))
        // A null byte array or a null error code is bound as SQL NULL, so a row can be stored
        // without either one.
        statement.bindBytes(2, unknownEncodedData)
        statement.bindLong(3, errorCode)
    }
}
