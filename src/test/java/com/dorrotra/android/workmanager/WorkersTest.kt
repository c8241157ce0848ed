/*
 * Runs workers built by the application's worker factory through TestListenableWorkerBuilder, so
 * they receive the dependencies that factory supplies. The tests check the workers' results for
 * the signed-in account. doWork builds a worker from input data, starts it and blocks until the
 * result is ready. One test deletes a seeded conversation, then checks that a repeat and an input
 * without a conversation both fail. The other checks that fetching notifications needs an account
 * in its input.
 */
package com.dorrotra.android.workmanager

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_ID
import com.dorrotra.android.workmanager.worker.DeleteConversationLocallyWorker
import com.dorrotra.android.workmanager.worker.NotificationFetchWorker
import com.dorrotra.android.workmanager.worker.toWorkData
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The workers as the application's WireWorkerFactory builds them for WorkManager, for the seeded account alice signed in over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class WorkersTest {
    private val fixture = AppFixture()
    /**
     * The app is taken from the fixture, so the worker factory comes from the application the
     * fixture set up.
     */
    private val app = fixture.app

    @After
    fun stop() = fixture.stop()

    /**
     * The reified W lets the builder be made for the worker class without passing the class in,
     * and get blocks until the future from startWork completes.
     */
    private inline fun <reified W : ListenableWorker> doWork(input: Data): ListenableWorker.Result =
        runBlocking { TestListenableWorkerBuilder<W>(app).setWorkerFactory(app.wireWorkerFactory).setInputData(input).build().startWork().get() }

    @Test
    fun deleteConversationLocallyRemovesTheConversationFromTheAccountsDatabase() {
        fixture.signIn()
        val bookClub = QualifiedID("c0000000-0002-4000-8000-00000000a002", ALICE_ID.domain)
        // This input carries both the account and the conversation.
        val input = DeleteConversationLocallyWorker.inputData(ALICE_ID, bookClub)

        assertEquals(ListenableWorker.Result.success(), doWork<DeleteConversationLocallyWorker>(input))
        val conversations = fixture.coreLogic.getSessionScope(ALICE_ID).userDatabase.conversationsQueries
        // The row is read straight from the account database, and null means the conversation is
        // gone.
        assertNull(conversations.selectConversationByQualifiedId(bookClub.toDao()).executeAsOneOrNull())
        // nothing left to delete, and an input without a conversation
        assertEquals(ListenableWorker.Result.failure(), doWork<DeleteConversationLocallyWorker>(input))
        // toWorkData holds only the account, so the worker has no conversation to delete.
        assertEquals(ListenableWorker.Result.failure(), doWork<DeleteConversationLocallyWorker>(ALICE_ID.toWorkData()))
    }

    @Test
    fun notificationFetchWorksForTheAccountItsInputNames() {
        fixture.signIn()
        assertEquals(ListenableWorker.Result.success(), doWork<NotificationFetchWorker>(ALICE_ID.toWorkData()))
        // Empty input names no account, and the fetch must fail rather than proceed.
        assertEquals(ListenableWorker.Result.failure(), doWork<NotificationFetchWorker>(Data.EMPTY))
    }
}
