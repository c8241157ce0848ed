/*
 * Keeps a group's participant list as Compose state for the participants screen. It reads the
 * conversation id from the navigation arguments and collects the sorted member flow into
 * participants for as long as the view model lives.
 */
package com.dorrotra.android.ui.home.conversations.details.participants

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveParticipantsForConversationUseCase
import com.dorrotra.kalium.logic.feature.publicuser.RefreshUsersWithoutMetadataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.navArgs
import com.dorrotra.kalium.logic.data.conversation.ConversationMember
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.coroutines.launch

/** All participants of a group. */
@HiltViewModel
class GroupConversationParticipantsViewModel @Inject constructor(
    private val savedStateHandleProvider: SavedStateHandle,
    private val observeConversationMembersProvider: ObserveParticipantsForConversationUseCase,
    private val refreshUsersWithoutMetadataProvider: RefreshUsersWithoutMetadataUseCase
) : ViewModel() {
    /**
     * Public, because the screen passes it on when it opens a service's details.
     */
    val conversationId: QualifiedID = savedStateHandleProvider.navArgs<GroupConversationAllParticipantsNavArgs>().conversationId

    /**
     * Empty until the first emission arrives, so the screen briefly shows no sections.
     */
    var participants by mutableStateOf<List<ConversationMember>>(emptyList())
        private set

    init {
        // collect runs until viewModelScope is cancelled, and each emission replaces the whole
        // list, so changes to the membership show up live.
        viewModelScope.launch { observeConversationMembersProvider(conversationId).collect { participants = it } }
    }
}
