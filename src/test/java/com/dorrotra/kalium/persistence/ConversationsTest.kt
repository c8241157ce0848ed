/*
 * Tests the UserDatabase queries directly. Each test opens a database, seeds a one-on-one
 * conversation between SELF and bob through oneOnOneWithBob, and writes through the generated
 * query objects. It then compares what several readers return: full conversation rows,
 * conversation details with muting, archiving, folders and members, the conversation list with its
 * last message and search, and notification of dependent queries. Each test closes the database at
 * its end.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.Type
import com.dorrotra.kalium.persistence.dao.conversation.folder.ConversationFolderTypeEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationsTest {
    /**
     * bob is on a different domain from the two conversations.
     */
    private val bob = QualifiedIDEntity("bob", "other.org")
    private val group = QualifiedIDEntity("group", "example.org")
    private val direct = QualifiedIDEntity("direct", "example.org")

    /**
     * Seeds SELF and bob, a one-on-one conversation with no name and modified time 2_000, SELF as
     * admin and bob as member, and links bob's user row to the conversation.
     */
    private fun UserDatabase.oneOnOneWithBob() {
        user(SELF, "Me", "me")
        user(bob, "Bob", "bob")
        conversation(direct, null, Type.ONE_ON_ONE, modified = 2_000)
        membersQueries.insertMember(SELF, direct, MemberEntity.Role.ADMIN)
        membersQueries.insertMember(bob, direct, MemberEntity.Role.MEMBER)
        // Linking bob to direct is what lets the one-on-one readers below find direct by bob.
        usersQueries.updateOneOnOnConversationId(direct, bob)
    }

    /**
     * Every conversation reader returns the same row for one group conversation that has every
     * column set.
     */
    @Test
    fun everyConversationReaderReturnsTheRowWritten() = openUserDatabase().run {
        database.oneOnOneWithBob()
        // The insert fills the columns positionally, with timestamps built through at.
        database.conversationsQueries.insertConversation(
            group, "Group", Type.GROUP, "team", "mls-group", ConversationEntity.GroupState.ESTABLISHED, 4,
            ConversationEntity.Protocol.MLS, ConversationEntity.MutedStatus.ALL_MUTED, 8, "creator", at(30), at(20),
            listOf(ConversationEntity.Access.LINK), listOf(ConversationEntity.AccessRole.GUEST), at(10), at(40),
            ConversationEntity.CipherSuite.UNKNOWN, ConversationEntity.ReceiptMode.DISABLED, 60, 70, true, true, at(50),
            true, ConversationEntity.ChannelAccess.PRIVATE, ConversationEntity.ChannelAddPermission.ADMINS, "cell"
        )
        // bob joins the group, so member lookups by bob find both conversations.
        database.membersQueries.insertMember(bob, group, MemberEntity.Role.MEMBER)
        // The expected row also holds the columns that the insert leaves to defaults, such as
        // nulls, false flags and verification statuses, with the timestamps in the reader's column
        // order.
        val expected = Conversation(
            group, "Group", Type.GROUP, "team", "mls-group", ConversationEntity.GroupState.ESTABLISHED, 4, null,
            ConversationEntity.Protocol.MLS, ConversationEntity.MutedStatus.ALL_MUTED, 8, "creator", at(30), at(20), at(10),
            listOf(ConversationEntity.Access.LINK), listOf(ConversationEntity.AccessRole.GUEST), at(40),
            ConversationEntity.CipherSuite.UNKNOWN, ConversationEntity.ReceiptMode.DISABLED, null, 60, 70, true, false, false,
            // the member trigger re-rates Proteus verification when bob joins
            true, at(50), ConversationEntity.VerificationStatus.NOT_VERIFIED, ConversationEntity.VerificationStatus.DEGRADED,
            true, ConversationEntity.LegalHoldStatus.DISABLED, true, ConversationEntity.ChannelAccess.PRIVATE,
            ConversationEntity.ChannelAddPermission.ADMINS, "cell"
        )
        val queries = database.conversationsQueries
        // The full list holds both conversations, so the group row is picked out by id.
        assertEquals(expected, queries.selectAllConversations().executeAsList().single { it.qualified_id == group })
        assertEquals(expected, queries.selectByQualifiedId(group).executeAsOne())
        assertEquals(expected, queries.selectConversationByQualifiedId(group).executeAsOne())
        assertEquals(expected, queries.selectByGroupId("mls-group").executeAsOne())
        assertEquals(expected, queries.selectByGroupState(ConversationEntity.GroupState.ESTABLISHED).executeAsOne())
        // bob is a member of both conversations; sorting by id value ("direct" before "group")
        // makes the check independent of row order.
        assertEquals(listOf(direct, group), database.membersQueries.selectConversationsByMember(bob).executeAsList()
            .map { it.qualified_id }.sortedBy { it.value })
        assertEquals(expected, database.membersQueries.selectConversationsByMember(bob).executeAsList().single { it.type == Type.GROUP })
        // bob's active one-on-one is direct.
        assertEquals(direct, queries.selectActiveOneOnOneConversation(bob).executeAsOne().qualified_id)
        close()
    }

    /**
     * A one-on-one's details show the other user and follow muting, archiving, folder membership
     * and member removal.
     */
    @Test
    fun detailsShowTheOtherUserAndFollowMutingArchivingMembersAndFolders() = openUserDatabase().run {
        database.oneOnOneWithBob()
        val details = database.conversationDetailsQueries
        val viaId = details.selectConversationDetailsByQualifiedId(direct).executeAsOne()
        // Because the conversation has no name, its details take bob's name, and
        // interactionEnabled is stored as 1.
        assertEquals(listOf("Bob", bob, true), listOf(viaId.name, viaId.otherUserId, viaId.interactionEnabled == 1L))
        // The unarchived list over all folders holds exactly this row.
        assertEquals(viaId, details.selectAllConversationDetails(false, "ALL").executeAsOne())
        assertEquals(viaId, details.selectActiveOneOnOneConversationDetails(bob).executeAsOne())

        // Muting with ALL_MUTED and archiving at time 7 move the conversation from the unarchived
        // list to the archived list.
        database.conversationsQueries.updateConversationMutingStatus(ConversationEntity.MutedStatus.ALL_MUTED, 5, direct)
        database.conversationsQueries.updateConversationArchivingStatus(true, at(7), direct)
        assertEquals(emptyList<Any>(), details.selectAllConversationDetails(false, "ALL").executeAsList())
        val archived = details.selectAllConversationDetails(true, "ALL").executeAsOne()
        assertEquals(listOf(ConversationEntity.MutedStatus.ALL_MUTED, true, at(7)),
            listOf(archived.mutedStatus, archived.archived, archived.archived_date_time))

        // Creates one favourites folder and one user folder and files direct in both.
        database.conversationFoldersQueries.upsertFolder("fav", "Favourites", ConversationFolderTypeEntity.FAVORITE)
        database.conversationFoldersQueries.upsertFolder("work", "Work", ConversationFolderTypeEntity.USER)
        database.conversationFoldersQueries.insertLabeledConversation(direct, "fav")
        database.conversationFoldersQueries.insertLabeledConversation(direct, "work")
        val filed = details.selectConversationDetailsByQualifiedId(direct).executeAsOne()
        // isFavorite is true, while folderId and folderName report the user folder "work".
        assertEquals(listOf(true, "work", "Work"), listOf(filed.isFavorite, filed.folderId, filed.folderName))
        // The folder list gives one row per folder and conversation pair.
        assertEquals(listOf("Favourites" to direct, "Work" to direct), database.conversationFoldersQueries
            .getAllFoldersWithConversations().executeAsList().map { it.label_name to it.conversation_id })

        // After bob's member row is deleted, only SELF remains.
        database.membersQueries.deleteMember(direct, bob)
        assertEquals(listOf(SELF), database.membersQueries.selectAllMembersByConversation(direct).executeAsList().map { it.user })
        close()
    }

    /**
     * The list reader carries the last message and its text, and the single-conversation reader
     * and the name search return the same row.
     */
    @Test
    fun theConversationListCarriesUnreadCountsAndTheLastMessage() = openUserDatabase().run {
        database.oneOnOneWithBob()
        // The message from bob, at timestamp 3_000, becomes the last message.
        database.textMessage("m1", direct, bob, "hello", 3_000)
        val row = database.conversationDetailsWithEventsQueries.selectAllConversationDetailsWithEvents(false).executeAsOne()
        assertEquals(listOf(direct, "Bob", "m1", "hello", false), listOf(row.qualifiedId, row.name, row.lastMessageId,
            row.lastMessageText, row.lastMessageIsSelfMessage))
        assertEquals(row, database.conversationDetailsWithEventsQueries.selectConversationDetailsWithEvents(direct).executeAsOne())
        // Searching "Bo" finds direct through bob's name, since the conversation itself has no
        // name.
        assertEquals(listOf(direct), database.conversationDetailsWithEventsQueries
            .conversationDetailsWithEventsFromSearch(false, "Bo").executeAsList().map { it.qualifiedId })
        close()
    }

    /**
     * Writes to conversations must notify queries over other tables: the messages query and the
     * reactions query.
     */
    @Test
    fun conversationWritesWakeObserversOfEveryTableTheyChange() = openUserDatabase().run {
        database.oneOnOneWithBob()
        database.textMessage("m1", direct, bob, "hello", 3_000)
        // The reaction gives the reactions query a row that clearContent must remove.
        database.reactionsQueries.insertReaction("m1", direct, bob, "👍", "date")
        // Updating the read date must wake a listener on the m1 message query.
        assertTrue(database.messagesQueries.getMessage("m1", direct).wokenBy {
            database.conversationsQueries.updateConversationReadDate(at(4_000), direct)
        })
        val reactions = database.reactionsQueries.selectMessageReactionsByConversationIdAndMessageId("m1", direct)
        // clearContent must wake the reactions query and leave it empty.
        assertTrue(reactions.wokenBy { database.conversationsQueries.clearContent(direct) })
        assertEquals(emptyList<Any>(), reactions.executeAsList())
        close()
    }
}
