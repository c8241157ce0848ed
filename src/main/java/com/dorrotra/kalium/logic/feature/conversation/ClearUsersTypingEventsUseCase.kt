package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.logic.data.conversation.UsersTyping

/** Forgets who is typing, in every conversation. */
class ClearUsersTypingEventsUseCase internal constructor(private val usersTyping: UsersTyping) {
    operator fun invoke() = usersTyping.clear()
}
