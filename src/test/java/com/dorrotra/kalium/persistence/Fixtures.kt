/*
 * Shared builders for the persistence tests, all writing into a user database opened for SELF
 * through Robolectric's application context. Tests call openUserDatabase, seed rows with the user,
 * conversation and textMessage extensions, and pass instants built by at. Most columns get fixed
 * values, so a test only sets what it checks. wokenBy reports whether a write notified the
 * listeners of a given query.
 */
package com.dorrotra.kalium.persistence

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.Query
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import com.dorrotra.kalium.persistence.db.UserDatabaseProvider
import kotlinx.datetime.Instant

/**
 * Owner of every database that openUserDatabase opens, and the creator recorded on each
 * conversation the conversation helper inserts.
 */
val SELF = QualifiedIDEntity("self", "example.org")

fun openUserDatabase(): UserDatabaseProvider = UserDatabaseProvider(ApplicationProvider.getApplicationContext(), SELF)

fun at(millis: Long): Instant = Instant.fromEpochMilliseconds(millis)

fun UserDatabase.user(id: QualifiedIDEntity, name: String, handle: String, team: String? = null,
                      status: ConnectionEntity.State = ConnectionEntity.State.ACCEPTED) =
    usersQueries.insertUser(
        id, name, handle, "$handle@mail.example", null, 3, team, status, null, null, UserTypeEntity.STANDARD,
        null, false, false, null, setOf(SupportedProtocolEntity.PROTEUS), null
    )

/**
 * Inserts an established PROTEUS group by default, created by SELF, whose last-modified instant is
 * `modified` milliseconds after the epoch.
 */
fun UserDatabase.conversation(id: QualifiedIDEntity, name: String?, type: ConversationEntity.Type = ConversationEntity.Type.GROUP,
                              modified: Long = 1_000) =
    conversationsQueries.insertConversation(
        id, name, type, "team", null, ConversationEntity.GroupState.ESTABLISHED, 0, ConversationEntity.Protocol.PROTEUS,
        ConversationEntity.MutedStatus.ALL_ALLOWED, 0, SELF.value, at(modified), null,
        listOf(ConversationEntity.Access.INVITE, ConversationEntity.Access.CODE), listOf(ConversationEntity.AccessRole.TEAM_MEMBER),
        at(0), at(0), ConversationEntity.CipherSuite.UNKNOWN, ConversationEntity.ReceiptMode.ENABLED, null, null, false,
        false, null, false, null, null, null
    )

fun UserDatabase.textMessage(id: String, conversation: QualifiedIDEntity, sender: QualifiedIDEntity, text: String, date: Long,
                             expireAfter: Long? = null) {
    // The base message row goes in first, as SENT and VISIBLE, and the text row after it under the
    // same id and conversation.
    messagesQueries.insertMessage(
        id, MessageEntity.ContentType.TEXT, conversation, at(date), sender, "client", MessageEntity.Status.SENT, null,
        MessageEntity.Visibility.VISIBLE, false, expireAfter, null
    )
    messagesQueries.insertMessageTextContent(id, conversation, text, null, null)
}

/** True when running [write] makes [query] tell its listeners that its result changed. */
fun Query<*>.wokenBy(write: () -> Unit): Boolean {
    // The listener only raises a flag, so the result says whether the write notified the query,
    // not how many times.
    var woken = false
    val listener = Query.Listener { woken = true }
    addListener(listener)
    write()
    // Removing the listener after the write keeps later writes in the same test from changing this
    // flag.
    removeListener(listener)
    return woken
}
