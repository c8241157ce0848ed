package com.dorrotra.kalium.persistence

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

/**
 * Query group of the UnreadEvent table: the events of a conversation the self user has not seen,
 * which the ConversationDetailsWithEvents view counts.
 */
public class UnreadEventsQueries(
  driver: SqlDriver,
  private val UnreadEventAdapter: UnreadEvent.Adapter,
) : TransacterImpl(driver) {
  /**
   * Records an unread event of [type] (MESSAGE, MENTION, REPLY, KNOCK or MISSED_CALL) for the
   * message [id]; the message must be stored. A second event for the same message is ignored.
   */
  public fun insertEvent(
    id: String,
    type: String,
    conversation_id: QualifiedIDEntity,
    creation_date: Instant,
  ) {
    driver.execute(1_640_283_377, """
        |INSERT OR IGNORE INTO UnreadEvent(id, type, conversation_id, creation_date)
        |VALUES(?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(0, id)
          bindString(1, type)
          bindString(2, UnreadEventAdapter.conversation_idAdapter.encode(conversation_id))
          bindLong(3, UnreadEventAdapter.creation_dateAdapter.encode(creation_date))
        }
    notifyQueries(1_640_283_377) { emit ->
      emit("UnreadEvent")
    }
  }

  /** Removes the conversation's unread events up to [creation_date]: the self user has seen them. */
  public fun deleteUnreadEvents(creation_date: Instant, conversation_id: QualifiedIDEntity) {
    driver.execute(-1_352_016_184, """
        |DELETE FROM UnreadEvent
        |WHERE creation_date <= ? AND conversation_id = ?
        """.trimMargin(), 2) {
          bindLong(0, UnreadEventAdapter.creation_dateAdapter.encode(creation_date))
          bindString(1, UnreadEventAdapter.conversation_idAdapter.encode(conversation_id))
        }
    notifyQueries(-1_352_016_184) { emit ->
      emit("UnreadEvent")
    }
  }
}
