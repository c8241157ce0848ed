/*
 * Turns the typing user ids that UsersTyping reports for a conversation into OtherUser details
 * read from the database.
 */
package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.logic.data.conversation.UsersTyping
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.user.OtherUser
import com.dorrotra.kalium.logic.data.user.toOtherUser
import com.dorrotra.kalium.persistence.UserDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The users typing in a conversation now, as their clients told: again on each change. */
class ObserveUsersTypingUseCase internal constructor(private val usersTyping: UsersTyping, private val database: UserDatabase) {
    /**
     * Each new id list triggers one user query. Ids with no user row are left out, so the result
     * can be shorter than the id list. flowOn moves the lookup onto Dispatchers.IO.
     */
    operator fun invoke(conversationId: QualifiedID): Flow<List<OtherUser>> = usersTyping.observe(conversationId).map { ids ->
        database.usersQueries.selectDetailsByQualifiedId(ids.map { it.toDao() }).executeAsList().map { it.toOtherUser() }
    }.flowOn(Dispatchers.IO)
}
