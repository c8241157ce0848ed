package com.dorrotra.kalium.logic.data.call

import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The calls of the session, one per conversation, kept in memory as the calling engine reports
 * them; a call that ended stays with its last status until the next one in its conversation.
 */
internal class CallRepository {
    private val calls = MutableStateFlow<Map<QualifiedID, Call>>(emptyMap())

    fun callsWithStatus(vararg statuses: CallStatus): Flow<List<Call>> =
        calls.map { all -> all.values.filter { it.status in statuses } }

    fun call(conversationId: QualifiedID): Flow<Call?> = calls.map { it[conversationId] }

    fun put(call: Call) = calls.update { it + (call.conversationId to call) }

    /** Changes the conversation's call, if there is one. */
    fun update(conversationId: QualifiedID, change: (Call) -> Call) =
        calls.update { all -> all[conversationId]?.let { all + (conversationId to change(it)) } ?: all }
}
