/*
 * Covers user, client, connection, service, new-client and metadata storage in a user database.
 * Each test seeds users through the shared fixture, calls the generated queries, and asserts what
 * the readers return after renames, deletions and replacements. Search checks use name and handle
 * fragments. Metadata goes through MetadataDAOImpl, which stores serialized values by key. The
 * last test uses listeners to check that client writes notify conversation and member queries, and
 * that deleting every client empties the member listing.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.MetadataDAOImpl
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.client.ClientTypeEntity
import com.dorrotra.kalium.persistence.dao.client.DeviceTypeEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UsersAndClientsTest {
    private val ada = QualifiedIDEntity("ada", "example.org")
    private val bob = QualifiedIDEntity("bob", "other.org")

    @Test
    fun usersAreRenamedAndFoundByNameOrHandle() = openUserDatabase().run {
        database.user(ada, "Ada Lovelace", "ada", team = "team")
        // Bob's connection is PENDING while Ada's is the default ACCEPTED, so a name search for
        // "Bob" is expected to return nothing.
        database.user(bob, "Bob", "bobby", status = ConnectionEntity.State.PENDING)
        database.usersQueries.updateUserDisplayName("Ada King", ada)
        database.usersQueries.updateUserhandle("countess", ada)
        database.usersQueries.updateUserAvailabilityStatus(UserAvailabilityStatusEntity.BUSY, ada)

        // Both searches run after the rename: "King" matches part of the new display name, and
        // "count" is the start of the new handle "countess".
        assertEquals(listOf(ada), database.searchQueries.searchByName("King").executeAsList().map { it.qualified_id })
        assertEquals(listOf(ada), database.searchQueries.searchByHandle("count").executeAsList().map { it.qualified_id })
        assertEquals(emptyList<Any>(), database.searchQueries.searchByName("Bob").executeAsList())

        val details = database.usersQueries.selectDetailsByQualifiedId(listOf(ada)).executeAsOne()
        assertEquals(UserAvailabilityStatusEntity.BUSY, details.user_availability_status)
        assertEquals(listOf("Ada King" to "countess"), database.usersQueries.selectAllUsers().executeAsList()
            .filter { it.qualified_id == ada }.map { it.name to it.handle })
        close()
    }

    @Test
    fun userDetailsAndTeamRowsReadBackAsWritten() = openUserDatabase().run {
        database.user(ada, "Ada", "ada", team = "team")
        val withTeam = database.usersQueries.selectWithTeamByQualifiedId(listOf(ada)).executeAsOne()
        assertEquals(Triple(ada, "Ada", "team"), Triple(withTeam.qualified_id, withTeam.name, withTeam.team))
        // Ada names a team, but no team row was written, so every column joined from the team side
        // reads as null.
        assertEquals(listOf(null, null, null), listOf(withTeam.id, withTeam.name_, withTeam.icon))

        database.usersQueries.markUserAsDefederated(ada)
        val details = database.usersQueries.selectDetailsByQualifiedId(listOf(ada)).executeAsOne()
        // Only the defederated flag changes. The availability status stays NONE because no
        // updateUserAvailabilityStatus call was made.
        assertEquals(listOf(true, false), listOf(details.defederated, details.incomplete_metadata))
        assertEquals(UserAvailabilityStatusEntity.NONE, details.user_availability_status)
        close()
    }

    @Test
    fun clientsAreStoredPerUserAndDeleted() = openUserDatabase().run {
        database.user(ada, "Ada", "ada")
        database.user(bob, "Bob", "bob")
        // Three clients with the same device data: two for Ada and one for Bob.
        listOf("phone" to ada, "laptop" to ada, "desk" to bob).forEach { (id, user) ->
            database.clientsQueries.insertClient(user, id, DeviceTypeEntity.Phone, ClientTypeEntity.Permanent, true,
                at(5), "label", "model", at(6), mapOf("ed25519" to "key"), true)
        }
        assertEquals(setOf("phone", "laptop"), database.clientsQueries.selectAllClientsByUserId(ada).executeAsList().map { it.id }.toSet())
        // The map of MLS public keys must read back equal for Bob's "desk" client.
        assertEquals(mapOf("ed25519" to "key"), database.clientsQueries.selectByUserAndClientId(bob, "desk").executeAsOne().mls_public_keys)

        database.clientsQueries.deleteClient(ada, "phone")
        assertEquals(listOf("laptop"), database.clientsQueries.selectAllClientsByUserId(ada).executeAsList().map { it.id })
        // Deleting Bob's clients leaves Ada's "laptop", which survived the single delete of
        // "phone", as the only client in the table.
        database.clientsQueries.deleteClientsOfUser(bob)
        assertEquals(listOf("laptop"), database.clientsQueries.selectAllClients().executeAsList().map { it.id })
        close()
    }

    @Test
    fun connectionsServicesAndNewClientAlertsAreKept() = openUserDatabase().run {
        database.user(bob, "Bob", "bob", status = ConnectionEntity.State.PENDING)
        val conversation = QualifiedIDEntity("c-bob", "other.org")
        // A PENDING connection to Bob must appear among the connection requests. It is later
        // deleted by its conversation id, and then no connections are left.
        database.connectionsQueries.insertConnection("self", "c-bob", conversation, "bob", at(9), bob, ConnectionEntity.State.PENDING)
        assertEquals(listOf(bob), database.connectionsQueries.selectConnectionRequests().executeAsList().map { it.qualified_to })
        database.connectionsQueries.deleteConnection(conversation)
        assertEquals(emptyList<Any>(), database.connectionsQueries.getConnections().executeAsList())

        val bot = BotIdEntity("weather", "provider")
        // The tag list must round-trip in order, and "Weath", the start of the name, is enough for
        // the name search.
        database.serviceQueries.insert(bot, "Weather", "Forecasts", "Rain or sun", listOf("weather", "news"), true, null, null)
        assertEquals(listOf("weather", "news"), database.serviceQueries.byId(bot).executeAsOne().tags)
        assertEquals(listOf(bot), database.serviceQueries.searchByName("Weath").executeAsList().map { it.id })

        // SELF's user row is inserted before the new client that is tied to SELF.
        database.user(SELF, "Me", "me")
        database.newClientQueries.insertNewClient("tablet", DeviceTypeEntity.Tablet, at(3), "model", SELF,
            ClientTypeEntity.Permanent, true, null, null, null, false)
        assertEquals(listOf("tablet"), database.newClientQueries.selectNewClientsForUser().executeAsList().map { it.id })
        database.newClientQueries.clearNewClients()
        assertEquals(emptyList<Any>(), database.newClientQueries.selectNewClientsForUser().executeAsList())
        close()
    }

    @Test
    fun metadataValuesAreStoredAsJsonUnderTheirKey() = openUserDatabase().run {
        val metadata = MetadataDAOImpl(database.metadataQueries)
        // runBlocking makes the test thread wait for each DAO call before asserting.
        runBlocking {
            metadata.putSerializable("ids", listOf(ada, bob), ListSerializer(QualifiedIDEntity.serializer()))
            // A second put under the same key replaces the stored list, so only Bob is read back.
            metadata.putSerializable("ids", listOf(bob), ListSerializer(QualifiedIDEntity.serializer()))
            assertEquals(listOf(bob), metadata.getSerializable("ids", ListSerializer(QualifiedIDEntity.serializer())))
            // A key that was never written reads back as null.
            assertNull(metadata.getSerializable("missing", QualifiedIDEntity.serializer()))
        }
        close()
    }

    @Test
    fun clientWritesWakeObserversOfEveryTableTheyChange() = openUserDatabase().run {
        val conversation = QualifiedIDEntity("group", "example.org")
        database.user(ada, "Ada", "ada")
        database.conversation(conversation, "Group")
        database.membersQueries.insertMember(ada, conversation, MemberEntity.Role.MEMBER)

        // Inserting a client must notify the conversation listing, although the write only touches
        // the clients table.
        assertTrue(database.conversationsQueries.selectAllConversations().wokenBy {
            database.clientsQueries.insertClient(ada, "phone", null, null, true, null, null, null, null, null, false)
        })
        assertTrue(database.membersQueries.selectAllMembersByConversation(conversation).wokenBy {
            database.clientsQueries.deleteAllClients()
        })
        // After every client is deleted, Ada no longer appears among the group's members.
        assertEquals(emptyList<Any>(), database.membersQueries.selectAllMembersByConversation(conversation).executeAsList())
        close()
    }
}
