package com.dorrotra.android.migration.globalDatabase

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject

/** An account the old app was signed in to, with the access token it kept. */
data class ScalaAccount(val userId: String, val domain: String, val accessToken: String)

/**
 * The old app's global database, which it left in the app's database folder: the accounts signed
 * in, with the client the old app registered for each, in the table
 * `accounts(user_id TEXT, domain TEXT, access_token TEXT, client_id TEXT)`. Opened read-only.
 */
class ScalaAppDataBaseProvider @Inject constructor(
    private val applicationContext: Context
) {
    fun exists(): Boolean = applicationContext.getDatabasePath(GLOBAL_DATABASE_NAME).exists()

    /** The accounts that still hold a token, in the order the old app added them. */
    fun activeAccounts(): List<ScalaAccount> =
        open().use { db ->
            db.rawQuery("SELECT user_id, domain, access_token FROM accounts WHERE access_token IS NOT NULL ORDER BY rowid", null).use {
                generateSequence { if (it.moveToNext()) ScalaAccount(it.getString(0), it.getString(1), it.getString(2)) else null }.toList()
            }
        }

    /** The id of the client the old app registered for the account [userId]; null without the database or a client. */
    fun clientId(userId: QualifiedID): String? = if (!exists()) null else
        open().use { db ->
            db.rawQuery("SELECT client_id FROM accounts WHERE user_id = ? AND domain = ?", arrayOf(userId.value, userId.domain)).use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }

    private fun open() = SQLiteDatabase.openDatabase(applicationContext.getDatabasePath(GLOBAL_DATABASE_NAME).path, null, SQLiteDatabase.OPEN_READONLY)

    companion object {
        const val GLOBAL_DATABASE_NAME = "scala-global.db"
    }
}
