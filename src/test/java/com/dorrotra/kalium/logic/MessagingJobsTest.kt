/*
 * Tests the messaging use cases of a UserSessionScope from end to end. Each test gets CoreLogic
 * instances and sessions from a SessionFixture whose BackendServer records what the client posts.
 * It seeds the session's UserDatabase with users, members, clients and a message, then calls one
 * use case and checks the server's recorded requests and the database. The helpers decode a
 * recorded body as a QualifiedNewOtrMessage and split it into per-client payloads, so a test can
 * tell a V2 plaintext envelope from Proteus ciphertext. In the receipt tests, BOB's protocol
 * version is registered and resolved before anything is sent, and the expected encoding for each
 * client follows from that.
 */
package com.dorrotra.kalium.logic

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.cryptography.v0.KNPEnvelope
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType
import com.dorrotra.kalium.logic.data.symmetrickeys.QualifiedClientIdentity
import com.dorrotra.kalium.logic.feature.message.GetMessageByIdUseCase
import com.dorrotra.kalium.logic.feature.message.plain.ReadReceiptProtocolPersistentCacheStoreImpl
import com.dorrotra.kalium.logic.feature.message.plain.RegistrationStatus
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.conversation
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import com.dorrotra.kalium.persistence.textMessage
import com.dorrotra.kalium.persistence.user
import com.dorrotra.kalium.protobuf.decodeFromByteArray
import com.dorrotra.kalium.protobuf.messages.Confirmation
import com.dorrotra.kalium.protobuf.messages.GenericMessage
import com.dorrotra.kalium.protobuf.otr.QualifiedNewOtrMessage
import com.dorrotra.stubs.backend.BackendServer
import kotlin.time.Duration.Companion.hours
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The messaging jobs through the session scope, against the backend stand-in and the account's real database. */
@RunWith(RobolectricTestRunner::class)
class MessagingJobsTest {
    /**
     * JUnit 4 creates a new test-class instance for each test method, so every test gets its own
     * fixture and its own BackendServer, with the SELF and BOB accounts added.
     */
    private val fixture = SessionFixture()
    /**
     * A getter over the fixture, so assertions read the same server that the sessions call.
     */
    private val server get() = fixture.server

    /**
     * Stops the fixture's server after each test so that the next instance can start its own.
     */
    @After
    fun stop() = fixture.stop()

    /** SELF (client a1, maybe a2) and BOB (clients b1, b2) in CONVERSATION, with a text message "m1" from BOB. */
    private fun UserDatabase.conversationWithBob(selfClients: List<String> = listOf("a1"), bobClients: List<String> = listOf("b1", "b2")) {
        // Rows are written in dependency order: first the users and the conversation, then the
        // members, clients and message that refer to their ids.
        user(SELF.toDao(), "Self", "self")
        user(BOB.toDao(), "Bob", "bob")
        conversation(CONVERSATION.toDao(), "Chat")
        // Both users join as plain MEMBERs. The loop after this writes one client row per (user,
        // client) pair; the defaults give a1 for SELF plus b1 and b2 for BOB, which makes three
        // rows.
        listOf(SELF, BOB).forEach { membersQueries.insertMember(it.toDao(), CONVERSATION.toDao(), MemberEntity.Role.MEMBER) }
        (selfClients.map { SELF to it } + bobClients.map { BOB to it }).forEach { (user, client) ->
            clientsQueries.insertClient(user.toDao(), client, null, null, true, null, null, null, null, null, false)
        }
        // m1 is BOB's message, with timestamp 1_000; the receipt, save, delete and edit tests
        // refer to it by this id.
        textMessage("m1", CONVERSATION.toDao(), BOB.toDao(), "hello", 1_000)
    }

    /**
     * A pending Signaling message with id r1, sent by SELF from the given client and flagged as a
     * self message, carrying a receipt of the given type for m1, stamped with the current time.
     */
    private fun receipt(type: ReceiptType, clientId: String) = Message.Signaling(
        "r1", MessageContent.Receipt(type, listOf("m1")), CONVERSATION, Clock.System.now(), SELF, PlainId(clientId),
        Message.Status.Pending, isSelfMessage = true
    )

    /**
     * Builds the identity keys that the resolver takes and that its result map is keyed by.
     */
    private fun identity(user: QualifiedID, client: String) = QualifiedClientIdentity(user, PlainId(client))

    /**
     * single() requires exactly one recipient domain and one user entry, and throws otherwise.
     * Each client id is printed as unsigned hex, so client 0xb1 (177) comes back as the key "b1";
     * toULong keeps ids with the top bit set from printing with a minus sign.
     */
    private fun sentPayloads(message: BackendServer.SentMessage): Map<String, ByteArray> =
        QualifiedNewOtrMessage.decodeFromByteArray(message.body).recipients.single().entries.single().clients
            .associate { it.client.client.toULong().toString(16) to it.text.array }

    /**
     * Decodes the V2 plaintext envelope and then the GenericMessage inside it; the !! operators
     * make the test fail if the bytes are not such an envelope or carry no confirmation.
     */
    private fun confirmationIn(plainEnvelope: ByteArray): Confirmation =
        GenericMessage.decodeFromByteArray(KNPEnvelope.decodePlaintextV2(plainEnvelope)!!.message).confirmation!!

    /**
     * Identity keys are stored on the server per client, and one account can read another
     * account's key back.
     */
    @Test
    fun registersOurIdentityKeyAndReadsAnotherClientsBack() = runBlocking {
        // Both sessions share one CoreLogic, and so share one app file area.
        val coreLogic = fixture.coreLogic()
        val self = fixture.session(coreLogic, SELF, "a1")
        val bob = fixture.session(coreLogic, BOB, "b1")

        // A successful put yields Right(Unit), and the server records the key under SELF's a1
        // client.
        assertEquals(Either.Right(Unit), self.symmetricKeyRepository.putIdentityKey("a1", "c2VsZi1rZXk="))
        bob.symmetricKeyRepository.putIdentityKey("b1", "Ym9iLWtleQ==")
        // Reads BOB's key by domain, user id and client id, going through the server rather than
        // through BOB's session.
        val read = self.symmetricKeyRepository.getIdentityKey(BOB.domain, BOB.value, "b1")

        assertEquals("Ym9iLWtleQ==", (read as Either.Right).value.public_key)
        // The server keys stored identities by domain, user id and client id.
        assertEquals("c2VsZi1rZXk=", server.identities().getValue(BackendServer.ClientKey(DOMAIN, SELF.value, "a1")).publicKey)
    }

    /**
     * One receipt goes to two of BOB's clients: b1, which has registered protocol version 2, and
     * b2, which has registered no version.
     */
    @Test
    fun readReceiptGoesAsPlaintextToTheV2ClientAndAsProteusCiphertextToTheOlderOneInOneEnvelope() = runBlocking {
        val coreLogic = fixture.coreLogic()
        val bob = fixture.session(coreLogic, BOB, "b1")
        // BOB's session registers version 2 for b1 before SELF's session exists; b2 registers
        // nothing.
        bob.symmetricKeysRepository.registerProtocolVersion(PlainId("b1"), 2)
        val self = fixture.session(coreLogic, SELF, "a1")
        self.userDatabase.conversationWithBob()
        // Resolves the versions of both of BOB's clients before sending.
        self.protocolVersionResolver.resolvePerClient(listOf(identity(BOB, "b1"), identity(BOB, "b2")))
        // Opens a Proteus session with b2, so that a ciphertext can be produced for the older
        // client.
        openProteusSession(self, BOB, "b2")

        // hybridReadReceiptSender is invoked directly with the receipt message and returns
        // Right(Unit) on success.
        assertEquals(Either.Right(Unit), self.messages.hybridReadReceiptSender(receipt(ReceiptType.READ, "a1")))

        // single() also asserts that both clients were served by one posted message.
        val payloads = sentPayloads(server.sentMessages().single())
        assertEquals(setOf("b1", "b2"), payloads.keys)
        assertEquals(Confirmation.Type.READ, confirmationIn(payloads.getValue("b1")).type)
        // b2's bytes do not parse as a V2 plaintext envelope, so decodePlaintextV2 returns null
        // for them.
        assertNull(KNPEnvelope.decodePlaintextV2(payloads.getValue("b2")))
        // the crypto stand-in writes its identity (32 bytes) and a nonce (12) before the ciphertext
        assertEquals(KNPEnvelope.decodePlaintextV2(payloads.getValue("b1"))!!.message.size + 44, payloads.getValue("b2").size)
    }

    /**
     * A delivery receipt to a version 2 client is sent as a DELIVERED confirmation that names the
     * message.
     */
    @Test
    fun deliveryReceiptConfirmsTheMessagesAsDelivered() = runBlocking {
        val coreLogic = fixture.coreLogic()
        // BOB's session is created only to register version 2 for b1; the scope itself is not
        // kept.
        fixture.session(coreLogic, BOB, "b1").symmetricKeysRepository.registerProtocolVersion(PlainId("b1"), 2)
        val self = fixture.session(coreLogic, SELF, "a1")
        self.userDatabase.conversationWithBob(bobClients = listOf("b1"))
        self.protocolVersionResolver.resolvePerClient(listOf(identity(BOB, "b1")))

        // deliver takes the conversation and the ids of the messages to confirm.
        assertEquals(Either.Right(Unit), self.messages.hybridDeliverReceiptSender.deliver(CONVERSATION, listOf("m1")))

        val confirmation = confirmationIn(sentPayloads(server.sentMessages().single()).getValue("b1"))
        assertEquals(Confirmation.Type.DELIVERED, confirmation.type)
        // The confirmation names m1 as its first message id.
        assertEquals("m1", confirmation.firstMessageId)
    }

    /**
     * Resolved protocol versions are served from the cache in memory and then from the database,
     * and the server is asked again only after the stored entry has aged.
     */
    @Test
    fun resolvedVersionsAreCachedUntilTheyExpireThenFetchedOnce() = runBlocking {
        val b1 = identity(BOB, "b1")
        val self = fixture.session(fixture.coreLogic(), SELF, "a1")
        // The first resolution of b1 goes to the server; the request count is taken after it.
        self.protocolVersionResolver.resolvePerClient(listOf(b1))
        val afterFirst = server.requestCount()

        // b1 never registered a version, so it resolves to null, and the repeat call in the same
        // scope adds no request.
        assertEquals(Either.Right(mapOf(b1 to null)), self.protocolVersionResolver.resolvePerClient(listOf(b1)))
        // A fresh CoreLogic gives a new scope that still resolves b1 without a request.
        fixture.coreLogic().getSessionScope(SELF).protocolVersionResolver.resolvePerClient(listOf(b1)) // from the database
        assertEquals(afterFirst, server.requestCount())

        // the stored entry as it stands an hour and more later
        ReadReceiptProtocolPersistentCacheStoreImpl(self.metadataDAO, "${SELF.value}@${SELF.domain}")
            .upsertRemoteVersions(mapOf(b1 to null), Clock.System.now().minus(2.hours).toEpochMilliseconds(), 6.hours.inWholeMilliseconds, 1.hours.inWholeMilliseconds)
        // After the entry is rewritten as of two hours ago with the six-hour and one-hour
        // durations, a new scope makes exactly one more request.
        fixture.coreLogic().getSessionScope(SELF).protocolVersionResolver.resolvePerClient(listOf(b1))
        assertEquals(afterFirst + 1, server.requestCount())
    }

    /**
     * The registration worker records a failed attempt as pending, with a retry count, and
     * succeeds on a later attempt once the backend accepts the token.
     */
    @Test
    fun registrationIsRetriedAfterAFailureUntilItSucceeds() = runTest {
        // Gives the Robolectric active network the internet and validated capabilities before the
        // worker starts.
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
        )
        val self = fixture.session(fixture.coreLogic(), SELF, "a1", token = "new-token") // a token the backend does not know yet
        val store = self.readReceiptProtocolRegistrationStore
        // The worker runs in runTest's backgroundScope and is cancelled explicitly once the state
        // reaches Succeeded.
        val worker = backgroundScope.launch { self.retryRegisterReadReceiptProtocolWorker.execute() }

        // Polls every 100 ms until the store's entry for client a1 and version 2 shows one retry,
        // which means the first attempt with the unknown token has failed.
        while (store.getState("a1", 2)?.retryCount != 1) delay(100)
        // After that failure the registration is still Pending, not given up.
        assertEquals(RegistrationStatus.Pending, store.getState("a1", 2)!!.status)
        // From here on the server accepts new-token for SELF, so the next attempt can succeed.
        server.addAccount("new-token", SELF.domain, SELF.value)
        store.markPending("a1", 2, 0, 1, nextRetryAt = 0, failureReason = "due now") // as when its retry time has come
        // Polls until the retried attempt has marked the registration Succeeded.
        while (store.getState("a1", 2)?.status != RegistrationStatus.Succeeded) delay(100)
        worker.cancel()

        // The server now holds protocol version 2 for SELF's a1 client.
        assertEquals(2, server.identities().getValue(BackendServer.ClientKey(DOMAIN, SELF.value, "a1")).protocolVersion)
    }

    /**
     * Saving a message lists it, stores a reaction by SELF on it, and sends a sync message to
     * SELF's other client; unsaving removes the listing and the reaction.
     */
    @Test
    fun savedMessageIsListedUntilUnsavedAndTheBookmarkIsSyncedToOwnDevices() = runBlocking {
        val self = fixture.session(fixture.coreLogic(), SELF, "a1")
        // SELF has a2 besides a1, and BOB has no clients, so a2 is the only client that any sent
        // message can reach.
        self.userDatabase.conversationWithBob(selfClients = listOf("a1", "a2"), bobClients = emptyList())
        // A Proteus session with a2 lets the sync message be encrypted for it.
        openProteusSession(self, SELF, "a2")
        val messages = self.messages

        assertEquals(Either.Right(Unit), messages.saveMessage(CONVERSATION, "m1"))
        // Saved messages are read per conversation; here the list holds only m1.
        assertEquals(listOf("m1"), (messages.getSavedMessages.getSavedMessagesByConversationId(CONVERSATION) as Either.Right).value.map { it.id })
        // The sync message goes to exactly one user entry, that of SELF.
        val sync = QualifiedNewOtrMessage.decodeFromByteArray(server.sentMessages().single().body).recipients.single().entries.single()
        assertEquals(listOf("a2"), sync.clients.map { it.client.client.toString(16) })
        // The save is stored as a single reaction row by SELF on m1, with the emoji given by the
        // escape in the assertion.
        assertEquals(listOf("\uD83D\uDD16"), self.userDatabase.reactionsQueries.selectByMessageIdAndConversationIdAndSenderId("m1", CONVERSATION.toDao(), SELF.toDao()).executeAsList().map { it.emoji })

        // Unsaving succeeds and clears both the saved list and the reaction row.
        assertEquals(Either.Right(Unit), messages.unsaveMessage(CONVERSATION, "m1"))
        assertTrue((messages.getSavedMessages.getSavedMessagesByConversationId(CONVERSATION) as Either.Right).value.isEmpty())
        assertFalse(self.userDatabase.reactionsQueries.selectByMessageIdAndConversationIdAndSenderId("m1", CONVERSATION.toDao(), SELF.toDao()).executeAsList().any())
    }

    /** The clients a sent message went to, as hex ids. */
    private fun recipientsOf(message: BackendServer.SentMessage): List<String> =
        QualifiedNewOtrMessage.decodeFromByteArray(message.body).recipients.flatMap { it.entries }.flatMap { it.clients }
            .map { it.client.client.toULong().toString(16) }

    /**
     * Deleting for everyone is refused for another user's message and reaches every client but the
     * sender's own; deleting only for self reaches only self's other clients.
     */
    @Test
    fun onlyOwnMessagesAreDeletedForEveryoneAndDeleteForMeTellsOnlyOwnOtherClients() = runBlocking {
        val self = fixture.session(fixture.coreLogic(), SELF, "a1")
        // SELF has a1 and a2 and BOB has b1, while m1 belongs to BOB.
        self.userDatabase.conversationWithBob(selfClients = listOf("a1", "a2"), bobClients = listOf("b1"))
        // m2 is SELF's own message, at timestamp 2_000.
        self.userDatabase.textMessage("m2", CONVERSATION.toDao(), SELF.toDao(), "mine", 2_000)
        openProteusSession(self, SELF, "a2")
        openProteusSession(self, BOB, "b1")
        val messages = self.messages

        // Deleting BOB's m1 for everyone returns Left, and nothing is posted.
        assertTrue(messages.deleteMessage(CONVERSATION, "m1", deleteForEveryone = true) is Either.Left)
        assertTrue(server.sentMessages().isEmpty())

        // Deleting SELF's own m2 for everyone succeeds.
        assertEquals(Either.Right(Unit), messages.deleteMessage(CONVERSATION, "m2", deleteForEveryone = true))
        // The deletion reaches a2 and b1 but not the sending client a1; the list is sorted so that
        // the check does not depend on the order of recipients.
        assertEquals(listOf("a2", "b1"), recipientsOf(server.sentMessages().single()).sorted())
        // m2 stays readable, with its visibility set to DELETED.
        assertEquals(Message.Visibility.DELETED, ((messages.getMessageById(CONVERSATION, "m2") as GetMessageByIdUseCase.Result.Success).message as Message.Regular).visibility)

        // Deleting for self only is allowed on BOB's m1.
        assertEquals(Either.Right(Unit), messages.deleteMessage(CONVERSATION, "m1", deleteForEveryone = false))
        // That deletion goes only to SELF's other client, a2.
        assertEquals(listOf("a2"), recipientsOf(server.sentMessages().last()))
        // Afterwards m1 can no longer be read locally, and getMessageById returns Failure.
        assertTrue(messages.getMessageById(CONVERSATION, "m1") is GetMessageByIdUseCase.Result.Failure)
    }

    /**
     * Only the self user's own text messages can be edited; an edit of another user's message or
     * of an asset message returns Left.
     */
    @Test
    fun onlyOwnTextMessagesCanBeEdited() = runBlocking {
        val self = fixture.session(fixture.coreLogic(), SELF, "a1")
        self.userDatabase.conversationWithBob(bobClients = listOf("b1"))
        openProteusSession(self, BOB, "b1")
        val messages = self.messages
        // A five-byte temporary file is used as the asset.
        val file = File.createTempFile("notes", ".txt").apply { writeText("notes") }
        // Schedules an asset message from the file's path and length, with a name and a MIME type.
        messages.scheduleNewAssetMessage(CONVERSATION, file.path, file.length(), "notes.txt", "text/plain", null, null, 0)
        messages.sendTextMessage(CONVERSATION, "helo")
        // Takes the first page of up to 10 messages and keeps those sent by SELF; these hold the
        // scheduled asset and the text "helo".
        val own = messages.getPaginatedFlowOfMessagesByConversation(CONVERSATION, 10).first().filter { it.isSelfMessage }
        val text = own.first { it.content is MessageContent.Text }.id
        val asset = own.first { it.content is MessageContent.Asset }.id

        // m1 is BOB's message, so the edit is refused.
        assertTrue(messages.sendEditTextMessage(CONVERSATION, "m1", "bob's") is Either.Left)
        // An asset message is refused even though SELF sent it.
        assertTrue(messages.sendEditTextMessage(CONVERSATION, asset, "a file") is Either.Left)
        // Editing SELF's own text message succeeds.
        assertEquals(Either.Right(Unit), messages.sendEditTextMessage(CONVERSATION, text, "hello"))
        val edited = (messages.getMessageById(CONVERSATION, text) as GetMessageByIdUseCase.Result.Success).message as Message.Regular
        assertEquals("hello", (edited.content as MessageContent.Text).value)
        // A successful edit sets editTimestamp along with the new text.
        assertTrue(edited.editTimestamp != null)
    }
}
