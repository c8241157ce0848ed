package com.dorrotra.android.migration

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.dorrotra.android.WireApplication
import com.dorrotra.android.coreLogic
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.finishedWork
import com.dorrotra.android.migration.globalDatabase.ScalaAppDataBaseProvider
import com.dorrotra.android.migration.preference.ScalaBackendPreferences
import com.dorrotra.android.migration.userDatabase.ScalaUserDatabaseProvider
import com.dorrotra.android.workmanager.worker.MigrationWorker
import com.dorrotra.android.workmanager.worker.SingleUserMigrationWorker
import com.dorrotra.android.workmanager.worker.toWorkData
import com.dorrotra.kalium.logic.data.auth.AccountInfo
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** After an update, the old app's databases are carried into the new ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class MigrationTest {

    private val app: WireApplication = ApplicationProvider.getApplicationContext()
    private val alice = QualifiedID("alice", "old.example.org")

    @Before
    fun startWorkManager() = WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)

    /** The old app's backend, its account alice and her database: bob, a 1:1 and a group, two messages. */
    private fun seedTheOldApp() {
        app.getSharedPreferences(ScalaBackendPreferences.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString(ScalaBackendPreferences.TITLE, "Old backend").putString(ScalaBackendPreferences.API_BASE_URL, "http://127.0.0.1:1")
            .commit()
        database(ScalaAppDataBaseProvider.GLOBAL_DATABASE_NAME) {
            execSQL("CREATE TABLE accounts(user_id TEXT, domain TEXT, access_token TEXT)")
            execSQL("INSERT INTO accounts VALUES(?, ?, ?)", arrayOf(alice.value, alice.domain, "alice-token"))
        }
        database(ScalaUserDatabaseProvider.databaseName(alice.value)) {
            execSQL("CREATE TABLE users(id TEXT, name TEXT, handle TEXT)")
            execSQL("CREATE TABLE conversations(id TEXT, name TEXT, is_group INTEGER, creator TEXT, last_event_time INTEGER, last_read INTEGER, muted INTEGER)")
            execSQL("CREATE TABLE members(conversation_id TEXT, user_id TEXT)")
            execSQL("CREATE TABLE messages(id TEXT, conversation_id TEXT, sender_id TEXT, text TEXT, time INTEGER)")
            for (user in listOf(arrayOf("alice", "Alice", "alice"), arrayOf("bob", "Bob", "bob"))) execSQL("INSERT INTO users VALUES(?, ?, ?)", user)
            execSQL("INSERT INTO conversations VALUES(?, ?, ?, ?, ?, ?, ?)", arrayOf("c1", null, 0, "alice", 2000, 2000, 0))
            execSQL("INSERT INTO conversations VALUES(?, ?, ?, ?, ?, ?, ?)", arrayOf("c2", "Climbing", 1, "bob", 3000, 1000, 1))
            for (member in listOf(arrayOf("c1", "alice"), arrayOf("c1", "bob"), arrayOf("c2", "alice"), arrayOf("c2", "bob"))) {
                execSQL("INSERT INTO members VALUES(?, ?)", member)
            }
            execSQL("INSERT INTO messages VALUES(?, ?, ?, ?, ?)", arrayOf("m1", "c1", "bob", "Hi Alice", 1500))
            execSQL("INSERT INTO messages VALUES(?, ?, ?, ?, ?)", arrayOf("m2", "c2", "alice", "Saturday?", 2500))
        }
    }

    private fun database(name: String, statements: SQLiteDatabase.() -> Unit) =
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name).apply { parentFile!!.mkdirs() }, null).use(statements)

    private fun update() = UpdateReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))

    @Test
    fun anUpdateMigratesTheOldAccountWithItsConversationsAndMessages() {
        seedTheOldApp()

        update()

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), app.finishedWork(MigrationWorker.NAME))
        val logic = app.coreLogic()
        assertEquals(CurrentSessionResult.Success(AccountInfo(alice)), logic.getGlobalScope().currentSession())
        val database = logic.getSessionScope(alice).userDatabase
        val conversations = database.conversationsQueries.selectAllConversations().executeAsList()
        assertEquals(setOf("c1", "c2"), conversations.map { it.qualified_id.value }.toSet())
        assertEquals("Climbing", conversations.single { it.qualified_id.value == "c2" }.name)
        assertEquals(
            listOf("Hi Alice"),
            database.messagesQueries.selectById("m1", QualifiedID("c1", alice.domain).toDao()).executeAsList().map { it.text }
        )
    }

    @Test
    fun theSingleUserMigrationCarriesTheDataOfTheAccountItsInputNames() {
        seedTheOldApp()
        GlobalDataStore(app).setUserMigrationNeeded(alice, true)
        fun migrate(input: Data) = runBlocking {
            TestListenableWorkerBuilder<SingleUserMigrationWorker>(app).setWorkerFactory(app.wireWorkerFactory).setInputData(input).build().doWork()
        }

        assertEquals(ListenableWorker.Result.failure(), migrate(Data.EMPTY))
        assertEquals(ListenableWorker.Result.success(), migrate(alice.toWorkData()))
        val conversations = app.coreLogic().getSessionScope(alice).userDatabase.conversationsQueries.selectAllConversations().executeAsList()
        assertEquals(2, conversations.size)
    }

    @Test
    fun anUpdateStartsNoMigrationWithoutTheOldAppsDataNorAfterItWasMigrated() {
        update()
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(MigrationWorker.NAME).get().isEmpty())

        seedTheOldApp()
        update()
        app.finishedWork(MigrationWorker.NAME)
        update()
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(MigrationWorker.NAME).get().size)
    }
}
