/*
 * Checks that data left by the old app is carried into the new storage along three paths: the
 * first launch, signing in while a per-account migration flag is set, and background work
 * scheduled by the package-replaced broadcast. The seeding helpers write straight to disk, before
 * the app touches them, the old app's backend preferences, its global accounts table, a crypto box
 * identity file and a per-account SQLite database. The tests then read the new user database and
 * the current session through the shared AppFixture's CoreLogic, and stop tears the fixture down
 * after each test.
 */
package com.dorrotra.android.migration

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.dorrotra.android.BuildConfig
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.migration.globalDatabase.ScalaAppDataBaseProvider
import com.dorrotra.android.migration.preference.ScalaBackendPreferences
import com.dorrotra.android.migration.userDatabase.ScalaUserDatabaseProvider
import com.dorrotra.android.migration.util.ScalaCryptoBoxDirectoryProvider
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_ID
import com.dorrotra.android.ui.WireActivity
import com.dorrotra.android.ui.settings.alice
import com.dorrotra.android.ui.textOnScreen
import com.dorrotra.android.ui.waitFor
import com.dorrotra.android.ui.waitForText
import com.dorrotra.android.workmanager.worker.MigrationWorker
import com.dorrotra.android.workmanager.worker.SingleUserMigrationWorker
import com.dorrotra.kalium.logic.data.auth.AccountInfo
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.dorrotra.stubs.backend.BackendState
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** After an update, the old app's databases are carried into the new ones (the migration screen follows it from the start, or from home for one account). */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class MigrationTest {
    private val fixture = AppFixture()
    private val app = fixture.app
    private val alice = ALICE_ID
    /**
     * The same client id is registered on the backend and stored in the old accounts row, and the
     * last test expects the migrated account to adopt it as its current client.
     */
    private val aliceClient = "5ca1ab1e00000001"

    @After
    fun stop() = fixture.stop()

    /** The old app's backend (the stand-in), its account alice with her token and client there and its crypto box, and her database. */
    private fun seedTheOldApp() {
        // commit writes synchronously, so the preferences are on disk before anything launches.
        app.getSharedPreferences(ScalaBackendPreferences.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString(ScalaBackendPreferences.TITLE, "Old backend").putString(ScalaBackendPreferences.API_BASE_URL, BuildConfig.BACKEND_BASE_URL)
            .commit()
        // The client is registered and a token issued on the backend first, so the account row
        // written next holds credentials that the backend state knows.
        val token = fixture.alice { clientsOf(it.key).add(BackendState.Client(aliceClient, "permanent", null, null, now())); newToken(it.key) }
        database(ScalaAppDataBaseProvider.GLOBAL_DATABASE_NAME) {
            execSQL("CREATE TABLE accounts(user_id TEXT, domain TEXT, access_token TEXT, client_id TEXT)")
            execSQL("INSERT INTO accounts VALUES(?, ?, ?, ?)", arrayOf(alice.value, alice.domain, token, aliceClient))
        }
        // The account's crypto box directory does not exist yet, so mkdirs runs before the
        // identity file is written.
        File(ScalaCryptoBoxDirectoryProvider(app).userDirectory(alice.value).apply { mkdirs() }, "identity").writeBytes(ByteArray(32) { it.toByte() })
        seedTheOldDatabaseOf(alice)
    }

    /** The old app's database of the account [self]: bob, a 1:1 and a group, two messages. */
    private fun seedTheOldDatabaseOf(self: QualifiedID) {
        database(ScalaUserDatabaseProvider.databaseName(self.value)) {
            execSQL("CREATE TABLE users(id TEXT, name TEXT, handle TEXT)")
            execSQL("CREATE TABLE conversations(id TEXT, name TEXT, is_group INTEGER, creator TEXT, last_event_time INTEGER, last_read INTEGER, muted INTEGER)")
            execSQL("CREATE TABLE members(conversation_id TEXT, user_id TEXT)")
            execSQL("CREATE TABLE messages(id TEXT, conversation_id TEXT, sender_id TEXT, text TEXT, time INTEGER)")
            for (user in listOf(arrayOf(self.value, "Alice", "alice"), arrayOf("bob", "Bob", "bob"))) execSQL("INSERT INTO users VALUES(?, ?, ?)", user)
            // c1 is an unnamed one-to-one created by self, and c2 is a named, muted group created
            // by bob whose last_read (1000) trails its last event time (3000).
            execSQL("INSERT INTO conversations VALUES(?, ?, ?, ?, ?, ?, ?)", arrayOf("c1", null, 0, self.value, 2000, 2000, 0))
            execSQL("INSERT INTO conversations VALUES(?, ?, ?, ?, ?, ?, ?)", arrayOf("c2", "Climbing", 1, "bob", 3000, 1000, 1))
            for (member in listOf(arrayOf("c1", self.value), arrayOf("c1", "bob"), arrayOf("c2", self.value), arrayOf("c2", "bob"))) {
                execSQL("INSERT INTO members VALUES(?, ?)", member)
            }
            // m1 is bob's text in c1, and it is the message the first test looks up after the
            // migration.
            execSQL("INSERT INTO messages VALUES(?, ?, ?, ?, ?)", arrayOf("m1", "c1", "bob", "Hi Alice", 1500))
            execSQL("INSERT INTO messages VALUES(?, ?, ?, ?, ?)", arrayOf("m2", "c2", self.value, "Saturday?", 2500))
        }
    }

    /**
     * Creates the databases directory when it is missing, and use closes the database so every
     * write is finished before the app opens the file.
     */
    private fun database(name: String, statements: SQLiteDatabase.() -> Unit) =
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name).apply { parentFile!!.mkdirs() }, null).use(statements)

    /**
     * Delivers the broadcast Android sends after the app is updated, which is what schedules the
     * background migration.
     */
    private fun update() = UpdateReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))

    private fun conversationsOf(account: QualifiedID) =
        fixture.coreLogic.getSessionScope(account).userDatabase.conversationsQueries.selectAllConversations().executeAsList()

    private fun WireActivity.homeShown() = app.getString(R.string.conversations_screen_title) in textOnScreen()

    @Test
    fun theFirstStartAfterAnUpdateMigratesTheOldAccountThenShowsHome() {
        seedTheOldApp()

        val activity = fixture.launch()

        waitFor { activity.homeShown() }
        assertEquals(CurrentSessionResult.Success(AccountInfo(alice)), fixture.coreLogic.getGlobalScope().currentSession())
        val conversations = conversationsOf(alice)
        assertEquals(setOf("c1", "c2"), conversations.map { it.qualified_id.value }.toSet())
        assertEquals("Climbing", conversations.single { it.qualified_id.value == "c2" }.name)
        val database = fixture.coreLogic.getSessionScope(alice).userDatabase
        // The old rows hold no domain, and this lookup qualifies c1 with alice's domain, so
        // migrated ids are expected to take the account's domain.
        assertEquals(
            listOf("Hi Alice"),
            database.messagesQueries.selectById("m1", QualifiedID("c1", alice.domain).toDao()).executeAsList().map { it.text }
        )
        // on as a start goes: the sync runs, and the group only the backend holds is listed
        activity.waitForText("Book club")
    }

    @Test
    fun homeMigratesTheOldDataThatStillWaitsForTheSignedInAccount() {
        seedTheOldDatabaseOf(ALICE_ID)
        // Only the user database is seeded here, together with the flag saying the account's data
        // still waits, so the migration has to start from home after sign-in.
        GlobalDataStore(app).setUserMigrationNeeded(ALICE_ID, true)

        val activity = fixture.signIn()

        waitFor { "Climbing" in conversationsOf(ALICE_ID).mapNotNull { it.name } && activity.homeShown() }
        // The flag is cleared once that migration has run.
        assertFalse(GlobalDataStore(app).isUserMigrationNeeded(ALICE_ID))
    }

    @Test
    fun theSingleUserMigrationNeedsTheAccountInItsInput() {
        val worker = TestListenableWorkerBuilder<SingleUserMigrationWorker>(app).setWorkerFactory(app.wireWorkerFactory).build()
        // Built without input data, the worker has no account to migrate and must report failure.
        assertEquals(ListenableWorker.Result.failure(), runBlocking { worker.doWork() })
    }

    @Test
    fun anUpdateMigratesOnlyOldDataNotYetMigratedInTheBackgroundAndTheNextStartShowsHome() {
        update()
        // With no old data on disk, an update schedules no unique migration work at all.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(MigrationWorker.NAME).get().isEmpty())

        seedTheOldApp()
        update()
        fixture.finishedWork(MigrationWorker.NAME)
        update()
        // The third update finds the data already migrated, so the finished run stays the only
        // entry.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(MigrationWorker.NAME).get().size)

        val activity = fixture.launch()
        waitFor { activity.homeShown() }
        assertEquals(aliceClient, runBlocking { fixture.coreLogic.getSessionScope(alice).client.observeCurrentClientId().first() }?.value)
    }
}
