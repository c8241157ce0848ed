/*
 * Writes the button rows of messages through a SqlDriver: inserting a button, clearing every
 * selection of a message, and moving a message's selection to one button. Each statement encodes
 * the conversation ID with the adapter's column adapter, so the WHERE clauses match the strings
 * stored on insert. After each write, listeners on queries over the ButtonContent table are
 * notified so they re-run.
 */
package com.dorrotra.kalium.persistence.content

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

public class ButtonContentQueries(
    driver: SqlDriver,
    private val ButtonContentAdapter: ButtonContent.Adapter
) : TransacterImpl(driver) {
    public fun insertButton(
        message_id: String,
        conversation_id: QualifiedIDEntity,
        id: String,
        text: String
    ): Unit {
        // is_selected is not bound here, so a new row gets whatever the table gives that column.
        driver.execute(333732361, """
        |INSERT INTO ButtonContent (message_id, conversation_id, id, text)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(0, message_id)
          bindString(1, ButtonContentAdapter.conversation_idAdapter.encode(conversation_id))
          bindString(2, id)
          bindString(3, text)
        }
        notifyQueries(333732361) { emit ->
          emit("ButtonContent")
        }
      }

    public fun remmoveAllSelection(conversation_id: QualifiedIDEntity, message_id: String): Unit {
        driver.execute(1812388728, """
            |UPDATE ButtonContent SET is_selected = 0 WHERE conversation_id = ? AND message_id = ?
        """.trimMargin(), 2) {
          bindString(0, ButtonContentAdapter.conversation_idAdapter.encode(conversation_id))
          bindString(1, message_id)
        }
        notifyQueries(1812388728) { emit ->
          emit("ButtonContent")
        }
      }

    public fun markSelected(
        conversation_id: QualifiedIDEntity,
        message_id: String,
        id: String
    ): Unit {
        // Both updates run in one transaction, so the clear and the set commit together. For
        // example, if a message has buttons A and B with B selected, marking A first sets both to
        // 0 and then sets A to 1.
        transaction {
          driver.execute(-414202505, """
          |UPDATE ButtonContent
          |    SET is_selected = 0
          |    WHERE conversation_id = ? AND
          |     message_id = ?
          """.trimMargin(), 2) {
            bindString(0, ButtonContentAdapter.conversation_idAdapter.encode(conversation_id))
            bindString(1, message_id)
          }
          driver.execute(-414202504, """
          |UPDATE ButtonContent
          |    SET is_selected = 1
          |    WHERE conversation_id = ? AND
          |      message_id = ? AND
          |      id = ?
          """.trimMargin(), 3) {
            bindString(0, ButtonContentAdapter.conversation_idAdapter.encode(conversation_id))
            bindString(1, message_id)
            bindString(2, id)
          }
        }
        notifyQueries(-1050709178) { emit ->
          emit("ButtonContent")
        }
      }
}
