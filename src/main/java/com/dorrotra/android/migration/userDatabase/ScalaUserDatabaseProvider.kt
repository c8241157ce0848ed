package com.dorrotra.android.migration.userDatabase

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import javax.inject.Inject

/** A user the old app knew. */
data class ScalaUser(val id: String, val name: String?, val handle: String?)

/** A conversation of the old app: times in milliseconds since the epoch; its members' ids. */
data class ScalaConversation(
    val id: String,
    val name: String?,
    val isGroup: Boolean,
    val creatorId: String,
    val lastEventTime: Long,
    val lastReadTime: Long,
    val muted: Boolean,
    val memberIds: List<String>
)

/** A text message of the old app, its time in milliseconds since the epoch. */
data class ScalaMessage(val id: String, val conversationId: String, val senderId: String, val text: String, val time: Long)

/**
 * The database the old app kept for each account, named after the account's user id, in the app's
 * database folder. The old app talked to one backend only, so its ids carry no domain. The tables
 * as the migration reads them:
 *   users(id TEXT, name TEXT, handle TEXT)
 *   conversations(id TEXT, name TEXT, is_group INTEGER, creator TEXT, last_event_time INTEGER, last_read INTEGER, muted INTEGER)
 *   members(conversation_id TEXT, user_id TEXT)
 *   messages(id TEXT, conversation_id TEXT, sender_id TEXT, text TEXT, time INTEGER)
 * Opened read-only.
 */
class ScalaUserDatabaseProvider @Inject constructor(
    private val applicationContext: Context
) {
    fun exists(userId: String): Boolean = applicationContext.getDatabasePath(databaseName(userId)).exists()

    fun users(userId: String): List<ScalaUser> = query(userId, "SELECT id, name, handle FROM users") {
        ScalaUser(it.getString(0), it.getString(1), it.getString(2))
    }

    fun conversations(userId: String): List<ScalaConversation> {
        val members = query(userId, "SELECT conversation_id, user_id FROM members") { it.getString(0) to it.getString(1) }
            .groupBy({ it.first }, { it.second })
        return query(userId, "SELECT id, name, is_group, creator, last_event_time, last_read, muted FROM conversations") {
            ScalaConversation(
                it.getString(0), it.getString(1), it.getInt(2) != 0, it.getString(3), it.getLong(4), it.getLong(5),
                it.getInt(6) != 0, members[it.getString(0)].orEmpty()
            )
        }
    }

    /** Only messages with a text; oldest first. */
    fun messages(userId: String): List<ScalaMessage> =
        query(userId, "SELECT id, conversation_id, sender_id, text, time FROM messages WHERE text IS NOT NULL ORDER BY time") {
            ScalaMessage(it.getString(0), it.getString(1), it.getString(2), it.getString(3), it.getLong(4))
        }

    private fun <T> query(userId: String, sql: String, row: (Cursor) -> T): List<T> =
        SQLiteDatabase.openDatabase(applicationContext.getDatabasePath(databaseName(userId)).path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { cursor -> generateSequence { if (cursor.moveToNext()) row(cursor) else null }.toList() }
        }

    companion object {
        fun databaseName(userId: String) = "scala-user-$userId.db"
    }
}
