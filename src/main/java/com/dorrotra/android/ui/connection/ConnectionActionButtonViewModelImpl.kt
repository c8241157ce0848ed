package com.dorrotra.android.ui.connection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.navtype.qualifiedIDNavType
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.coroutines.launch
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.connection.AcceptConnectionRequestUseCase
import com.dorrotra.kalium.logic.feature.connection.CancelConnectionRequestUseCase
import com.dorrotra.kalium.logic.feature.connection.IgnoreConnectionRequestUseCase
import com.dorrotra.kalium.logic.feature.connection.SendConnectionRequestUseCase
import com.dorrotra.kalium.logic.feature.connection.UnblockUserUseCase
import com.dorrotra.kalium.logic.feature.conversation.GetOrCreateOneToOneConversationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The action of another user's profile for the connection with them: for a connected user, open
 * the one-to-one conversation. (Connection requests are the backend's and are not made yet.)
 */
@HiltViewModel
class ConnectionActionButtonViewModelImpl @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val sendConnectionRequest: SendConnectionRequestUseCase,
    private val cancelConnectionRequest: CancelConnectionRequestUseCase,
    private val acceptConnectionRequest: AcceptConnectionRequestUseCase,
    private val ignoreConnectionRequest: IgnoreConnectionRequestUseCase,
    private val unblockUser: UnblockUserUseCase,
    private val getOrCreateOneToOneConversation: GetOrCreateOneToOneConversationUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** The user of the profile, from the screen's navigation arguments. */
    private val userId: QualifiedID? = qualifiedIDNavType.get(savedStateHandle, "userId")

    /** Opens the one-to-one conversation with the user, made when there is none: [onOpened] gets its id. */
    fun onOpenConversation(onOpened: (QualifiedID) -> Unit) {
        val userId = userId ?: return
        viewModelScope.launch {
            val result = getOrCreateOneToOneConversation(userId)
            if (result is Either.Right) onOpened(result.value)
        }
    }
}
