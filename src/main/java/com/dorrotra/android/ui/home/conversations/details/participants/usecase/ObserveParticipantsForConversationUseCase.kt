/*
 * Turns a conversation's member flow into a sorted list for the participant screens. Each emitted
 * list is ordered with admins first, and then by lowercased name within each part. The upstream
 * flow and the sorting both run on the IO dispatcher.
 */
package com.dorrotra.android.ui.home.conversations.details.participants.usecase

import com.dorrotra.android.mapper.UIParticipantMapper
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationMembersUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetMembersE2EICertificateStatusesUseCase
import javax.inject.Inject
import com.dorrotra.kalium.logic.data.conversation.ConversationMember
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * compareBy on !isAdmin puts admins (false) before the others (true), and the names then compare
 * in lowercase, so "bob" follows "Alice". A null name is the smallest key, so nameless members
 * come first within their part.
 */
class ObserveParticipantsForConversationUseCase @Inject constructor(
    private val observeConversationMembers: ObserveConversationMembersUseCase,
    private val getMembersE2EICertificateStatuses: GetMembersE2EICertificateStatusesUseCase,
    private val uiParticipantMapper: UIParticipantMapper,
    private val dispatchers: DispatcherProvider
) {
    /** The group's members, its admins first, each part by name. */
    operator fun invoke(conversationId: QualifiedID): Flow<List<ConversationMember>> =
        observeConversationMembers(conversationId).map { members -> members.sortedWith(compareBy({ !it.isAdmin }, { it.name?.lowercase() })) }
            .flowOn(dispatchers.io())
}
