/*
 * Observes the users typing in one conversation and turns each update into their names.
 */
package com.dorrotra.android.ui.home.conversations.usecase

import com.dorrotra.android.mapper.UIParticipantMapper
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.conversation.ObserveUsersTypingUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The names of those typing in a conversation now. */
class ObserveUsersTypingInConversationUseCase @Inject constructor(
    private val observeUsersTyping: ObserveUsersTypingUseCase,
    private val uiParticipantMapper: UIParticipantMapper
) {
    /**
     * Users without a name are left out, so the list can be shorter than the number of people
     * typing. The mapping runs in the collector's context.
     */
    operator fun invoke(conversationId: QualifiedID): Flow<List<String>> =
        observeUsersTyping(conversationId).map { users -> users.mapNotNull { it.name } }
}
