package com.dorrotra.android.ui.home.conversations.channels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.conversation.ConversationScope
import com.dorrotra.kalium.logic.feature.conversation.channels.PublicChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The public channels the account can join, found by name on the backend; joining one. */
@HiltViewModel
class BrowseChannelsViewModel @Inject constructor(
    private val conversationScope: ConversationScope
) : ViewModel() {
    /** The channels the last search found. */
    var channels by mutableStateOf<List<PublicChannel>>(emptyList())
        private set

    suspend fun search(query: String) {
        channels = conversationScope.searchPublicChannels(query).fold({ emptyList() }, { it })
    }

    /** Joins [channel]: [onJoined] gets its id once the account is a member. */
    fun join(channel: PublicChannel, onJoined: (QualifiedID) -> Unit) {
        viewModelScope.launch { conversationScope.joinPublicChannel(channel.id).fold({}, onJoined) }
    }
}
