/*
 * Checks how messages and events sent by a second account, bob, who is signed in on the same
 * device, reach alice's client, and how her actions reach him. Each test signs alice in through
 * the screens. It then signs bob in with otherAccount, which returns only once his session is
 * synced, and has him act through his session. After that it calls push, which runs the Firebase
 * service and waits for alice's notification fetch work to finish. Only then does it check posted
 * notifications, database rows, the backend's stored events or text on screen. Both
 * messageNotifications and rows only read state, and stop ends the fixture after every test.
 */
package com.dorrotra.android.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import android.app.RemoteInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkManager
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.notification.broadcastreceivers.NotificationReplyReceiver
import com.dorrotra.android.services.WireFirebaseMessagingService
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_ID
import com.dorrotra.android.ui.WireActivity
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.settle
import com.dorrotra.android.ui.typeInto
import com.dorrotra.android.ui.waitFor
import com.dorrotra.android.ui.waitForText
import com.dorrotra.android.ui.nodesOnScreen
import com.dorrotra.android.ui.waitUntil
import com.dorrotra.android.workmanager.worker.enqueueNotificationFetchWorker
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType
import kotlinx.datetime.Clock
import kotlinx.coroutines.flow.first
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.UserSessionScope
import com.dorrotra.kalium.logic.data.conversation.CreateConversationParam
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import com.dorrotra.stubs.backend.QualifiedKey
import com.dorrotra.stubs.backend.string
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What another account (bob, signed in beside alice) sends, and his typing, reach alice's client over the backend stand-in, and her answers reach him. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class IncomingMessagesTest {
    /**
     * A new fixture per test instance starts the backend server on the port that BuildConfig
     * names, so the previous test's stop must have freed that port.
     */
    private val fixture = AppFixture()
    private val app = fixture.app

    /**
     * Runs even when a test fails, ending launched activities and the server so the next test can
     * bind the same port.
     */
    @After
    fun stop() = fixture.stop()

    /** A push for alice: her client fetches its events and notifies of them. */
    private fun push() {
        // The service is built and created as Android would create it. It is handed a
        // RemoteMessage with an empty Bundle, so only the arrival of a push is exercised, not any
        // payload.
        Robolectric.buildService(WireFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle()))
        // The unique work name is built from alice's qualified id as
        // "notification_fetch:<value>@<domain>". Waiting until that work has run and is finished
        // means every notification the fetch posts exists before the caller looks.
        fixture.finishedWork("notification_fetch:${ALICE_ID.value}@${ALICE_ID.domain}")
    }

    /**
     * Keeping only the message channel stops notifications on other channels from breaking the
     * single() and size checks.
     */
    private fun messageNotifications(): List<Notification> =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .filter { it.channelId == NotificationChannelsManager.MESSAGE_CHANNEL_ID }

    /**
     * Lists every visibility, DELETED included, so a deleted message still shows up with its
     * visibility. The cap of 100 rows is well above what any test here sends.
     */
    private fun UserSessionScope.rows(conversationId: QualifiedID) =
        userDatabase.messagesQueries.selectByConversationIdAndVisibility(conversationId.toDao(), MessageEntity.Visibility.entries, 100, 0).executeAsList()

    @Test
    fun aMessageOfAnotherAccountIsStoredAndShownAsANotificationThatOpensTheConversation() {
        // Finishing the activity after sign-in leaves the push and the notification as the only
        // path under test.
        fixture.signIn().finish()
        val bob = fixture.otherAccount()
        // Sent from bob's session straight to the backend; alice's client holds nothing of it
        // until push runs.
        runBlocking { bob.messages.sendTextMessage(BOOK_CLUB, "Hello from Bob") }

        push()

        val notification = messageNotifications().single()
        // The !! fails the test right here if the notification carries no MessagingStyle.
        val texts = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)!!.messages.map { it.text.toString() }
        assertEquals(listOf("Hello from Bob"), texts)
        // tapped, it opens WireActivity on the conversation's route
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(WireActivity::class.java.name, opened.component!!.className)
        // The data matches the deep-link form androidx navigation uses for a route, so the
        // conversation destination opens with BOOK_CLUB.
        assertEquals("android-app://androidx.navigation/" + ConversationScreenDestination(BOOK_CLUB).route, opened.dataString)
        // notified once: a second fetch posts nothing new
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // A second fetch after cancelAll finds nothing new, so an empty list shows the earlier
        // message is not posted again.
        push()
        assertEquals(emptyList<Notification>(), messageNotifications())
    }

    @Test
    fun aGroupTheOtherAccountCreatesReachesAliceListedAndNotifiedOldestMessageFirst() {
        // The activity stays open here because the new group's name must appear in alice's
        // conversation list.
        val screen = fixture.signIn()
        val alice = fixture.coreLogic.getSessionScope(ALICE_ID)
        val bob = fixture.otherAccount()
        val trip = runBlocking {
            // The cast throws if group creation returned Left, which stops the test at this point.
            val id = (bob.conversations.createRegularGroup("Trip planning", listOf(ALICE_ID), CreateConversationParam()) as Either.Right).value
            bob.messages.sendTextMessage(id, "Train at nine")
            bob.messages.sendTextMessage(id, "Bring snacks")
            id
        }

        push()

        screen.waitForText("Trip planning")
        // Compared as a set because the database order is not under test here; order is checked on
        // the notification.
        assertEquals(setOf("Train at nine", "Bring snacks"), alice.rows(trip).map { it.text }.toSet())
        val style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(messageNotifications().single())!!
        assertEquals("Trip planning", style.conversationTitle)
        // A list, unlike the set above: the notification must hold the two messages in the order
        // bob sent them.
        assertEquals(listOf("Train at nine", "Bring snacks"), style.messages.map { it.text.toString() })
    }

    @Test
    fun theReplyTypedInTheNotificationReachesTheOtherAccount() {
        fixture.signIn().finish()
        val bob = fixture.otherAccount()
        runBlocking { bob.messages.sendTextMessage(BOOK_CLUB, "Coming tonight?") }
        push()
        // single() requires exactly one action, the reply action with its RemoteInput.
        val reply = messageNotifications().single().actions.single()
        // bob, signed in on this device too, is then notified in the same conversation: alice's reply stays hers
        runBlocking { fixture.coreLogic.getSessionScope(ALICE_ID).messages.sendTextMessage(BOOK_CLUB, "Who else?") }
        // Bob's fetch is enqueued directly because push only waits for alice's work. The wait
        // below uses bob's own work name.
        WorkManager.getInstance(app).enqueueNotificationFetchWorker(bob.userId)
        fixture.finishedWork("notification_fetch:${bob.userId.value}@${bob.userId.domain}")
        // Two notifications, one per account, one for each message.
        assertEquals(2, messageNotifications().size)

        // Fills the Intent the way the system fills it for typed input: the text is stored under
        // the key of the action's only RemoteInput.
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putCharSequence(reply.remoteInputs.single().resultKey, "Yes, see you") }) }
        // The filled Intent is merged into the action's PendingIntent as it is sent, as if alice
        // had typed and sent from the notification.
        reply.actionIntent.send(app, 0, typed)

        // Each round syncs bob first, then looks for the text. Requiring alice as sender ensures
        // the row is her reply and not something bob sent.
        waitFor("the reply at bob's") {
            runBlocking { bob.syncPendingEvents() }
            bob.rows(BOOK_CLUB).any { it.text == "Yes, see you" && it.senderUserId == ALICE_ID.toDao() }
        }
    }

    @Test
    fun aReactionAndADeletionOfTheOtherAccountApply() {
        fixture.signIn().finish()
        val alice = fixture.coreLogic.getSessionScope(ALICE_ID)
        val bob = fixture.otherAccount()
        runBlocking {
            // Alice's message goes out from her session and bob's from his, so one message from
            // each account is in the conversation.
            alice.messages.sendTextMessage(BOOK_CLUB, "Chapter three is done")
            bob.messages.sendTextMessage(BOOK_CLUB, "Wrong chat, sorry")
        }
        push()
        // Bob later addresses both messages by the ids alice stored, so the same id must name a
        // message at both accounts.
        val aliceMessage = alice.rows(BOOK_CLUB).single { it.text == "Chapter three is done" }.id
        val bobMessage = alice.rows(BOOK_CLUB).single { it.text == "Wrong chat, sorry" }.id

        runBlocking {
            // Bob syncs first so his database holds alice's message before he reacts to it.
            bob.syncPendingEvents()
            bob.messages.toggleReaction(BOOK_CLUB, aliceMessage, "👍")
            bob.messages.deleteMessage(BOOK_CLUB, bobMessage, true)
        }
        // One push brings both the reaction and the deletion to alice.
        push()

        val reactions = alice.userDatabase.reactionsQueries.selectMessageReactionsByConversationIdAndMessageId(aliceMessage, BOOK_CLUB.toDao()).executeAsList()
        // Exactly one reaction, the thumbs-up, and bob's id is its only author.
        assertEquals(listOf("👍" to BOB_ID.toDao()), reactions.map { it.emoji to it.userId })
        val visibility = alice.rows(BOOK_CLUB).associate { it.id to it.visibility }
        // The deleted message stays as a row marked DELETED, which rows lists because it includes
        // every visibility, while alice's message stays VISIBLE.
        assertEquals(MessageEntity.Visibility.DELETED, visibility[bobMessage])
        assertEquals(MessageEntity.Visibility.VISIBLE, visibility[aliceMessage])
    }

    @Test
    fun theOtherAccountTypingShowsInTheOpenConversationAndWithTheSettingOffNoTypingGoesOut() {
        // The activity stays open and shows Book club, where bob's typing indicator must appear.
        val activity = fixture.signIn()
        activity.click("Book club")
        val bob = fixture.otherAccount()
        runBlocking { bob.conversations.sendTypingEvent(BOOK_CLUB, true) }
        push()
        // The expected text is the plural for a count of 1, formatted with bob's display name.
        activity.waitForText(app.resources.getQuantityString(R.plurals.typing_indicator_event_message, 1, "Bob Brown"))

        // Counts only "conversation.typing" events queued for bob on the server, locked on the
        // server state as the other reads of it in these tests are.
        fun typingEventsForBob() = synchronized(fixture.server.state) {
            fixture.server.state.events[QualifiedKey(BOB_ID.domain, BOB_ID.value)].orEmpty().count { it.payload.string("type") == "conversation.typing" }
        }
        activity.typeInto("messageComposerInput", "On my way")
        // Typing text sends one start event.
        waitFor("alice's typing told to bob") { typingEventsForBob() == 1 }
        activity.typeInto("messageComposerInput", "")
        // Clearing the field sends the stop, for two events in all.
        waitFor("alice's stop told to bob") { typingEventsForBob() == 2 }
        // With the typing setting off, the text typed next must not raise the count.
        runBlocking { fixture.coreLogic.getSessionScope(ALICE_ID).users.persistTypingIndicatorStatusConfig(false) }
        activity.typeInto("messageComposerInput", "Later")
        settle()
        // Still 2: no typing event went out while the setting was off.
        assertEquals(2, typingEventsForBob())
    }

    @Test
    fun bobsMessagesGetAlicesDeliveredAndReadReceiptsAndOpeningTheConversationClearsItsBadge() {
        val screen = fixture.signIn()
        val alice = fixture.coreLogic.getSessionScope(ALICE_ID)
        val bob = fixture.otherAccount()
        // Counts composable nodes carrying the "eventBadge" test tag among what is on screen.
        fun badges() = screen.nodesOnScreen().count { it.config.getOrNull(SemanticsProperties.TestTag) == "eventBadge" }
        // Syncs bob before reading, so any receipt alice sent has been applied to his row.
        fun statusAtBobs(text: String): MessageEntity.Status {
            runBlocking { bob.syncPendingEvents() }
            return bob.rows(BOOK_CLUB).single { it.text == text }.status
        }
        runBlocking {
            // Read receipts are turned off before bob's message arrives.
            alice.users.persistReadReceiptsStatusConfig(false)
            bob.messages.sendTextMessage(BOOK_CLUB, "Read this?")
        }
        push()
        // Waits for two badges; opening the conversation later must bring the count down to one.
        screen.waitUntil("the unread badge beside dave's request's") { badges() == 2 }
        // The delivered receipt still goes out even with read receipts off.
        waitFor("the delivered receipt at bob's") { statusAtBobs("Read this?") == MessageEntity.Status.DELIVERED }

        // read receipts off: opening the conversation clears its badge, no read receipt goes out
        screen.click(CONVERSATION_NAME)
        screen.click(app.getString(R.string.content_description_back_button))
        screen.waitUntil("the unread badge gone") { badges() == 1 }
        // Still DELIVERED: opening the conversation with the setting off sent no read receipt.
        assertEquals(MessageEntity.Status.DELIVERED, statusAtBobs("Read this?"))

        // read receipts on: a message seen in the open conversation is read
        runBlocking { alice.users.persistReadReceiptsStatusConfig(true) }
        // The conversation is opened before bob sends, so the new message is seen as soon as it
        // arrives.
        screen.click(CONVERSATION_NAME)
        runBlocking { bob.messages.sendTextMessage(BOOK_CLUB, "And this?") }
        push()
        waitFor("the read receipt at bob's") { statusAtBobs("And this?") == MessageEntity.Status.READ }
        val read = bob.rows(BOOK_CLUB).single { it.text == "And this?" }.id
        // Only alice appears among the READ receipts of that message.
        assertEquals(listOf(ALICE_ID), runBlocking { bob.messages.observeMessageReceipts(BOOK_CLUB, read, ReceiptType.READ).first() }.map { it.userId })
        // Turning the setting on does not send a read receipt for the message seen while it was
        // off.
        assertEquals(MessageEntity.Status.DELIVERED, statusAtBobs("Read this?"))
    }

    @Test
    fun aDeliveredReceiptThatComesAfterTheReadOneLeavesBobsMessageRead() {
        fixture.signIn().finish()
        val alice = fixture.coreLogic.getSessionScope(ALICE_ID)
        val bob = fixture.otherAccount()
        runBlocking { bob.messages.sendTextMessage(BOOK_CLUB, "Seen late?") }
        push()
        // Bob's own row gives the id that alice's receipts will name.
        val id = bob.rows(BOOK_CLUB).single { it.text == "Seen late?" }.id

        runBlocking {
            // The cast fails the test if alice has no current client id.
            val client = (alice.currentClientIdProvider() as Either.Right).value
            // The READ receipt is sent first and the DELIVERED one after, so bob receives them in
            // reverse of their usual order.
            alice.messages.hybridReadReceiptSender(
                Message.Signaling("read-$id", MessageContent.Receipt(ReceiptType.READ, listOf(id)), BOOK_CLUB, Clock.System.now(), ALICE_ID, client, Message.Status.Pending, true)
            )
            alice.messages.hybridDeliverReceiptSender.deliver(BOOK_CLUB, listOf(id))
            bob.syncPendingEvents()
        }

        // The later DELIVERED receipt does not lower the status from READ.
        assertEquals(MessageEntity.Status.READ, bob.rows(BOOK_CLUB).single { it.id == id }.status)
    }

    companion object {
        const val CONVERSATION_NAME = "Book club"
        /**
         * Also used by PersistentWebSocketTest to read the same conversation.
         */
        val BOOK_CLUB = QualifiedID("c0000000-0002-4000-8000-00000000a002", "example.org")
        val BOB_ID = QualifiedID("b0b00000-2222-4b0b-8b0b-000000000002", "example.org")
    }
}
