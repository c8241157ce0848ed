package com.dorrotra.kalium.logic.data.conversation

import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * Who is typing in which conversation, as the account's event stream tells; kept in memory only. A
 * user's entry goes when they stop, or [TIMEOUT] after they started when no stop came.
 */
internal class UsersTyping(private val timeSource: TimeSource = TimeSource.Monotonic) {
    private val started = MutableStateFlow(mapOf<QualifiedID, Map<QualifiedID, TimeMark>>())

    fun update(conversationId: QualifiedID, userId: QualifiedID, isTyping: Boolean) = started.update { all ->
        val others = all[conversationId].orEmpty().filterValues { it.elapsedNow() < TIMEOUT } - userId
        all + (conversationId to if (isTyping) others + (userId to timeSource.markNow()) else others)
    }

    fun clear() = started.update { emptyMap() }

    /** The users typing in [conversationId]: again on each change, and as an entry times out. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observe(conversationId: QualifiedID): Flow<Set<QualifiedID>> = started.transformLatest { all ->
        var typing = all[conversationId].orEmpty()
        while (true) {
            typing = typing.filterValues { it.elapsedNow() < TIMEOUT }
            emit(typing.keys)
            delay(TIMEOUT - (typing.values.maxOfOrNull { it.elapsedNow() } ?: break))
        }
    }.distinctUntilChanged()

    companion object {
        val TIMEOUT = 30.seconds
    }
}
