package com.dorrotra.kalium.logic

import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.ChannelAddPermission
import com.dorrotra.kalium.logic.data.conversation.CreateConversationParam
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.logic.sync.SyncState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the event stream tells of the account's conversations, clients and connections changes its database, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountEventRulesTest {
    private val fixture = SessionFixture()
    private val coreLogic = fixture.coreLogic()
    private val carol = QualifiedID("ca401000-3333-4c0c-8c0c-000000000003", DOMAIN)

    @After
    fun stop() = fixture.stop()

    /** The account's session with its client [clientId], its data pulled from the backend. */
    private suspend fun synced(userId: QualifiedID, clientId: String) =
        fixture.session(coreLogic, userId, clientId).apply { observeSyncState().first { it == SyncState.Live } }

    @Test
    fun aGroupTheAccountIsAddedToIsStoredAndTheOtherMembersChangesApply() = runBlocking {
        fixture.server.addAccount("carol-token", DOMAIN, carol.value)
        val self = synced(SELF, "a1")
        val bob = synced(BOB, "b1")
        listOf(SELF, carol).forEach { bob.userDatabase.usersQueries.insertOrIgnoreUserId(it.toDao()) } // known to bob, as from a search
        val channel = (bob.conversations.createChannel("Hikes", emptyList(), CreateConversationParam()) as Either.Right).value
        bob.conversations.addMemberToConversation(channel, listOf(SELF))
        self.syncPendingEvents()
        val stored = self.userDatabase.conversationsQueries
        fun members() = self.userDatabase.membersQueries.selectAllMembersByConversation(channel.toDao()).executeAsList().map { it.user }.toSet()
        assertEquals("Hikes", stored.selectConversationByQualifiedId(channel.toDao()).executeAsOne().name)
        assertEquals(setOf(SELF.toDao(), BOB.toDao()), members())

        bob.conversations.renameConversation(channel, "Mountain hikes")
        bob.conversations.updateMessageTimer(channel, 60_000)
        bob.conversations.updateConversationAccessRole(
            channel, setOf(ConversationEntity.AccessRole.TEAM_MEMBER, ConversationEntity.AccessRole.GUEST), setOf(ConversationEntity.Access.INVITE, ConversationEntity.Access.CODE)
        )
        bob.conversations.generateGuestRoomLink(channel, "Guest-Password-1")
        bob.channels.updateChannelAddPermission(channel, ChannelAddPermission.ADMINS)
        bob.conversations.addMemberToConversation(channel, listOf(carol))
        backendCall(fixture.baseUrl, "self-token", "PUT", "conversations/${channel.domain}/${channel.value}/self", """{"otr_archived":true}""")
        self.syncPendingEvents()
        val changed = stored.selectConversationByQualifiedId(channel.toDao()).executeAsOne()
        assertEquals("Mountain hikes", changed.name)
        assertEquals(60_000L, changed.message_timer)
        assertEquals(listOf(ConversationEntity.AccessRole.TEAM_MEMBER, ConversationEntity.AccessRole.GUEST), changed.access_role_list)
        assertEquals(ConversationEntity.ChannelAddPermission.ADMINS, changed.channel_add_permission)
        assertTrue(changed.archived)
        assertTrue(stored.getGuestRoomLinkByConversationId(channel.toDao()).executeAsOne().is_guest_password_protected)
        assertEquals(setOf(SELF.toDao(), BOB.toDao(), carol.toDao()), members())

        bob.conversations.revokeGuestRoomLink(channel)
        bob.conversations.removeMemberFromConversation(channel, SELF)
        self.syncPendingEvents()
        assertEquals(null, stored.getGuestRoomLinkByConversationId(channel.toDao()).executeAsOne().guest_room_link)
        assertEquals(setOf(BOB.toDao(), carol.toDao()), members())
    }

    @Test
    fun anAcceptedConnectionIsStoredWithItsOneToOneAndAnotherDevicesClientIsFetched() = runBlocking {
        val self = synced(SELF, "a1")
        val bob = synced(BOB, "b1")
        self.connection.sendConnectionRequest(BOB)
        bob.syncPendingEvents()
        bob.connection.acceptConnectionRequest(SELF)
        backendCall(fixture.baseUrl, "self-token", "POST", "clients", """{"type":"permanent","label":"Laptop"}""")
        self.syncPendingEvents()

        val database = self.userDatabase
        assertEquals(ConnectionEntity.State.ACCEPTED, database.usersQueries.selectByQualifiedId(listOf(BOB.toDao())).executeAsOne().connection_status)
        assertEquals(ConversationEntity.Type.ONE_ON_ONE, database.conversationsQueries.selectActiveOneOnOneConversation(BOB.toDao()).executeAsOne().type)
        assertEquals(listOf("Laptop"), database.clientsQueries.selectAllClientsByUserId(SELF.toDao()).executeAsList().map { it.label })
    }
}
