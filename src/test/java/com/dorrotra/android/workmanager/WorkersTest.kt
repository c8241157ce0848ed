package com.dorrotra.android.workmanager

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.dorrotra.android.SELF
import com.dorrotra.android.WireApplication
import com.dorrotra.android.signIn
import com.dorrotra.android.workmanager.worker.DeleteConversationLocallyWorker
import com.dorrotra.android.workmanager.worker.NotificationFetchWorker
import com.dorrotra.android.workmanager.worker.toWorkData
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.feature.migration.MigratedConversation
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The workers as the application's WireWorkerFactory builds them for WorkManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class WorkersTest {

    private val app: WireApplication = ApplicationProvider.getApplicationContext()

    private inline fun <reified W : ListenableWorker> doWork(input: androidx.work.Data): ListenableWorker.Result =
        runBlocking { TestListenableWorkerBuilder<W>(app).setWorkerFactory(app.wireWorkerFactory).setInputData(input).build().startWork().get() }

    @Test
    fun deleteConversationLocallyRemovesTheConversationFromTheAccountsDatabase() {
        val conversation = QualifiedID("c1", SELF.domain)
        val session = app.signIn().getSessionScope(SELF)
        session.migration.storeConversations(
            listOf(MigratedConversation(conversation, "Team", true, SELF.value, Instant.DISTANT_PAST, Instant.DISTANT_PAST, false, emptyList()))
        )
        val input = DeleteConversationLocallyWorker.inputData(SELF, conversation)

        assertEquals(ListenableWorker.Result.success(), doWork<DeleteConversationLocallyWorker>(input))
        assertNull(session.userDatabase.conversationsQueries.selectConversationByQualifiedId(conversation.toDao()).executeAsOneOrNull())
        // nothing left to delete, and an input without a conversation
        assertEquals(ListenableWorker.Result.failure(), doWork<DeleteConversationLocallyWorker>(input))
        assertEquals(ListenableWorker.Result.failure(), doWork<DeleteConversationLocallyWorker>(SELF.toWorkData()))
    }

    @Test
    fun notificationFetchWorksForTheAccountItsInputNames() {
        assertEquals(ListenableWorker.Result.success(), doWork<NotificationFetchWorker>(SELF.toWorkData()))
        assertEquals(ListenableWorker.Result.failure(), doWork<NotificationFetchWorker>(androidx.work.Data.EMPTY))
    }
}
