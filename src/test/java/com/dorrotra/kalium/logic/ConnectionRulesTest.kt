package com.dorrotra.kalium.logic

import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.stubs.backend.QualifiedKey
import com.dorrotra.stubs.backend.connection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The branches of a connection request as the account's database keeps it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConnectionRulesTest {
    private val fixture = SessionFixture()

    @After
    fun stop() = fixture.stop()

    private fun QualifiedID.toKey() = QualifiedKey(domain, value)

    @Test
    fun aRequestsConversationIsListedWhileItIsOpenAndLeavesWhenCancelled() = runBlocking {
        val session = fixture.session(fixture.coreLogic(), SELF, "a1")
        val database = session.userDatabase
        fun requestType() = synchronized(fixture.server.state) { fixture.server.state.connection(SELF.toKey(), BOB.toKey())!!.conversation }
            .let { database.conversationsQueries.getConversationTypeById(QualifiedIDEntity(it.id, it.domain)).executeAsOneOrNull() }
        fun state() = database.usersQueries.selectByQualifiedId(listOf(BOB.toDao())).executeAsOne().connection_status

        assertTrue(session.connection.sendConnectionRequest(BOB) is Either.Right)
        assertEquals(ConversationEntity.Type.CONNECTION_PENDING, requestType())
        assertEquals(ConnectionEntity.State.SENT, state())

        assertTrue("only the one asked may ignore", session.connection.ignoreConnectionRequest(BOB) is Either.Left)
        assertTrue(session.connection.cancelConnectionRequest(BOB) is Either.Right)
        assertEquals(null, requestType())
        assertEquals(ConnectionEntity.State.CANCELLED, state())
    }
}
