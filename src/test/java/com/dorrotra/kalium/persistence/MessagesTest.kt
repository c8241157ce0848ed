/*
 * Exercises message storage in a user database: a group chat with Bob is seeded, and text and
 * asset messages are written through the query classes. Tests follow a message through paging,
 * editing, status changes, search and deletion. They check self-deleting end dates, and the
 * reaction and receipt counts on the message row. They cover asset files, image listings and
 * attachment drafts, and check that each message reader returns the same row as selectById.
 * Listener checks confirm that message writes notify queries over the receipt and reaction tables.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.Type
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.ContentType
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.Visibility
import com.dorrotra.kalium.persistence.dao.receipt.ReceiptTypeEntity
import kotlinx.datetime.Clock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val bob = QualifiedIDEntity("bob", "other.org")
    private val chat = QualifiedIDEntity("chat", "example.org")
    private val visible = listOf(Visibility.VISIBLE)

    /**
     * SELF and Bob both need user rows before messages can be joined to sender names, and Bob is
     * added as a member of the chat.
     */
    private fun UserDatabase.chatWithBob() {
        user(SELF, "Me", "me")
        user(bob, "Bob", "bob")
        conversation(chat, "Chat", Type.GROUP)
        membersQueries.insertMember(bob, chat, MemberEntity.Role.MEMBER)
    }

    /**
     * Inserts a PENDING asset message from SELF and then its asset content. The name "cat.png",
     * MIME type, asset key, 640×480 size and keys are all asserted later.
     */
    private fun UserDatabase.imageMessage(id: String, date: Long) {
        messagesQueries.insertMessage(id, ContentType.ASSET, chat, at(date), SELF, "client", MessageEntity.Status.PENDING,
            null, Visibility.VISIBLE, false, null, null)
        messagesQueries.insertMessageAssetContent(id, chat, 2048, "cat.png", "image/png", byteArrayOf(1, 2),
            byteArrayOf(3), "asset-key", "token", "example.org", "AES", 640, 480, null, null)
    }

    @Test
    fun messagesArePagedEditedDeletedAndSearched() = openUserDatabase().run {
        database.chatWithBob()
        database.textMessage("m1", chat, bob, "hello there", 1_000)
        database.textMessage("m2", chat, SELF, "general kenobi", 2_000)
        database.imageMessage("m3", 3_000)
        val messages = database.messagesQueries
        // Pages run newest first: with a limit of 2, offset 0 gives m3 (3000) and m2 (2000), and
        // offset 2 gives m1 (1000) alone.
        assertEquals(listOf("m3", "m2"), messages.selectByConversationIdAndVisibility(chat, visible, 2, 0).executeAsList().map { it.id })
        assertEquals(listOf("m1"), messages.selectByConversationIdAndVisibility(chat, visible, 2, 2).executeAsList().map { it.id })

        assertEquals(at(1_000), messages.getMessage("m1", chat).executeAsOne().creation_date)
        val image = messages.selectById("m3", chat).executeAsOne()
        assertEquals(listOf("cat.png", "image/png", "asset-key", 640, 480), listOf(image.assetName, image.assetMimeType,
            image.assetId, image.assetWidth, image.assetHeight))
        assertArrayEquals(byteArrayOf(1, 2), image.assetOtrKey)

        // The new text and the edit instant are written in two separate calls. The row must show
        // both, with 1500 as lastEditTimestamp.
        messages.updateMessageTextContent("hello again", "m1", chat)
        messages.markMessageAsEdited(at(1_500), "m1", chat)
        val edited = messages.selectById("m1", chat).executeAsOne()
        assertEquals("hello again" to at(1_500), edited.text to edited.lastEditTimestamp)

        messages.updateMessageStatus(MessageEntity.Status.FAILED, "m3", chat)
        // Only m3 is FAILED, so filtering SELF's messages by that status returns just m3 and
        // leaves out m2, which is SENT.
        assertEquals(listOf("m3"), messages.selectMessagesFromUserByStatus(SELF, MessageEntity.Status.FAILED).executeAsList().map { it.id })

        assertEquals(listOf("m2"), messages.selectConversationMessagesFromSearch("kenobi", chat, 10, 0).executeAsList().map { it.id })
        // After deletion the row still exists, with DELETED visibility and no text. The
        // visible-only page then skips m2 and returns m3 and m1.
        messages.markMessageAsDeleted("m2", chat)
        val deleted = messages.selectById("m2", chat).executeAsOne()
        assertEquals(Visibility.DELETED to null, deleted.visibility to deleted.text)
        assertEquals(listOf("m3", "m1"), messages.selectByConversationIdAndVisibility(chat, visible, 10, 0).executeAsList().map { it.id })
        close()
    }

    @Test
    fun selfDeletingMessagesMoveFromPendingToEnded() = openUserDatabase().run {
        database.chatWithBob()
        database.textMessage("soon", chat, bob, "secret", 1_000, expireAfter = 60_000)
        database.textMessage("past", chat, bob, "gone", 1_000, expireAfter = 10)
        // End dates are set relative to the real clock: "soon" ends a minute after now and "past"
        // a second before it. This places them on either side of the current time.
        val now = Clock.System.now().toEpochMilliseconds()
        database.messagesQueries.markSelfDeletionEndDate(at(now + 60_000), chat, "soon")
        database.messagesQueries.markSelfDeletionEndDate(at(now - 1_000), chat, "past")
        assertEquals(listOf("soon"), database.messagesQueries.selectPendingEphemeralMessages().executeAsList().map { it.id })
        assertEquals(listOf("past"), database.messagesQueries.selectAlreadyEndedEphemeralMessages().executeAsList().map { it.id })
        // With these arguments the saved-message reader must return only "soon", so "past",
        // already ended, is left out.
        assertEquals(listOf("soon"), database.messagesQueries.selectSavedMessagesByConversationIdAndVisibility(
            chat, visible, 60_000, 10, 0).executeAsList().map { it.id })
        close()
    }

    @Test
    fun reactionsAndReceiptsAreCountedOnTheMessage() = openUserDatabase().run {
        database.chatWithBob()
        database.textMessage("m1", chat, SELF, "hi", 1_000)
        // Bob and SELF both react with the same emoji. The message row must therefore count it
        // twice across all reactions and list it once among SELF's own.
        database.reactionsQueries.insertReaction("m1", chat, bob, "👍", "2024-01-01")
        database.reactionsQueries.insertReaction("m1", chat, SELF, "👍", "2024-01-01")
        // Ids are passed here as "value@domain" strings. The later read by QualifiedIDEntity must
        // still find Bob's receipt, and readCount on the row becomes 1.
        database.receiptsQueries.insertReceipt("m1", "chat@example.org", "bob@other.org", "READ", "2024-01-02")
        val row = database.messagesQueries.selectById("m1", chat).executeAsOne()
        assertEquals(listOf("{\"👍\":2}", "[\"👍\"]", 1L), listOf(row.allReactionsJson, row.selfReactionsJson, row.readCount))
        assertEquals(listOf("Bob", "Me"), database.reactionsQueries.selectMessageReactionsByConversationIdAndMessageId("m1", chat)
            .executeAsList().mapNotNull { it.name }.sorted())
        assertEquals(listOf(bob), database.receiptsQueries.selectReceiptsByConversationIdAndMessageId("m1", chat, ReceiptTypeEntity.READ)
            .executeAsList().map { it.userId })

        // Removing SELF's reaction must empty the self-reaction list to "[]" while the message row
        // stays.
        database.reactionsQueries.deleteReaction("m1", chat, SELF, "👍")
        assertEquals("[]", database.messagesQueries.selectById("m1", chat).executeAsOne().selfReactionsJson)
        close()
    }

    @Test
    fun assetsAndAttachmentDraftsAreKept() = openUserDatabase().run {
        database.chatWithBob()
        database.imageMessage("m1", 1_000)
        // The stored file is keyed by the same "asset-key" that the message's asset content
        // carries, so selectById can report its data path.
        database.assetsQueries.insertAsset("asset-key", "example.org", "/files/cat.png", 2048, 5)
        assertEquals("/files/cat.png", database.messagesQueries.selectById("m1", chat).executeAsOne().assetDataPath)
        // updateAsset takes the last column's value first: the 6 passed here reads back as the
        // final field of the Asset row, after the path and size 4096.
        database.assetsQueries.updateAsset(6, "/files/cat2.png", 4096, "asset-key")
        assertEquals(Asset("asset-key", "example.org", "/files/cat2.png", 4096, 6), database.assetsQueries.selectByKey("asset-key").executeAsOne())

        // the file listing leaves out the MIME types it is given
        val assets = database.messageAssetViewQueries.getAssetMessagesByConversationIdAndMimeTypes(
            chat, visible, listOf(ContentType.ASSET), listOf("video/mp4"), 10, 0).executeAsOne()
        assertEquals(listOf("m1", "cat.png", "/files/cat2.png"), listOf(assets.id, assets.assetName, assets.assetDataPath))
        // The image listing is given "image/png" and still returns m1. Unlike the file listing
        // above, this reader is checked to include the MIME types it is given.
        assertEquals(listOf("m1"), database.messageAssetViewQueries.getImageAssetMessagesByConversationIdAndMimeTypes(
            chat, visible, listOf(ContentType.ASSET), listOf("image/png"), 10, 0).executeAsList().map { it.id })

        // The draft starts as UPLOADING. updateUploadStatus must change only that column, so
        // getDrafts shows the file name with UPLOADED.
        database.messageAttachmentDraftQueries.upsertDraft("draft", "v1", chat, "text/plain", "notes.txt", 12, null, null,
            null, "/files/notes.txt", "/cells/notes.txt", "UPLOADING")
        database.messageAttachmentDraftQueries.updateUploadStatus("UPLOADED", "draft")
        assertEquals(listOf("notes.txt" to "UPLOADED"), database.messageAttachmentDraftQueries.getDrafts(chat).executeAsList()
            .map { it.file_name to it.upload_status })
        database.messageAttachmentDraftQueries.deleteDraft("draft")
        assertNull(database.messageAttachmentDraftQueries.getDraft("draft").executeAsOneOrNull())
        close()
    }

    @Test
    fun everyDetailsViewReaderReturnsTheRowWritten() = openUserDatabase().run {
        database.chatWithBob()
        database.textMessage("m1", chat, bob, "hello", 1_000)
        // The mention spans characters 0 to 5 of "hello" and points at SELF. It must come back in
        // the row's mentions column as JSON decodable to one Mention.
        database.messagesQueries.insertMessageMention("m1", chat, 0, 5, SELF)
        val messages = database.messagesQueries
        val row = messages.selectById("m1", chat).executeAsOne()
        // isSelfMessage is false because the sender is Bob, and Bob's name and handle come from
        // his user row.
        assertEquals(listOf("m1", chat, bob, "Bob", "bob", "hello", false), listOf(row.id, row.conversationId, row.senderUserId,
            row.senderName, row.senderHandle, row.text, row.isSelfMessage))
        assertEquals(listOf(MessageEntity.Mention(0, 5, SELF)),
            Json.decodeFromString(ListSerializer(MessageEntity.Mention.serializer()), row.mentions))
        // Each reader must return exactly the row selectById gave. The query's toString is the
        // failure message, so a failure names the reader that differed.
        listOf(
            messages.selectByConversationIdAndVisibility(chat, visible, 10, 0),
            messages.selectLastMessagesByConversationIds(listOf(chat)),
            messages.selectMessagesByConversationIdAndVisibilityAfterDate(chat, visible, at(500)),
            messages.selectMessagesFromUserByStatus(bob, MessageEntity.Status.SENT),
            messages.selectByConversationIdAndSenderIdAndTimeAndType(chat, bob, at(1_000), ContentType.TEXT),
            messages.selectByConversationIdAndSenderIdAndType(chat, bob, ContentType.TEXT),
            messages.selectConversationMessagesFromSearch("hell", chat, 10, 0),
        ).forEach { assertEquals(it.toString(), row, it.executeAsOne()) }
        close()
    }

    @Test
    fun messageWritesWakeObserversOfEveryTableTheyChange() = openUserDatabase().run {
        database.chatWithBob()
        database.textMessage("m1", chat, SELF, "hi", 1_000)
        database.reactionsQueries.insertReaction("m1", chat, bob, "👍", "date")
        database.receiptsQueries.insertReceipt("m1", "chat@example.org", "bob@other.org", "READ", "date")
        val receipts = database.receiptsQueries.selectReceiptsByConversationIdAndMessageId("m1", chat, ReceiptTypeEntity.READ)
        // Changing the message status must notify a query over the receipts table, and deleting
        // the message must notify one over reactions.
        assertTrue(receipts.wokenBy { database.messagesQueries.updateMessageStatus(MessageEntity.Status.READ, "m1", chat) })
        val reactions = database.reactionsQueries.selectMessageReactionsByConversationIdAndMessageId("m1", chat)
        assertTrue(reactions.wokenBy { database.messagesQueries.markMessageAsDeleted("m1", chat) })
        close()
    }
}
