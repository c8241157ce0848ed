package com.dorrotra.android.ui.connection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.R
import com.dorrotra.android.ui.navtype.qualifiedIDNavType
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dorrotra.kalium.common.error.CoreFailure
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
 * The actions of another user's profile for the connection with them, made on the backend: ask to
 * connect, take the request back, accept or ignore theirs; for a connected user, open the
 * one-to-one conversation.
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

    /** The text of the last action's failure, which the profile shows; null when it did not fail. */
    var failureText by mutableStateOf<Int?>(null)
        private set

    fun onSendConnectionRequest() = act(R.string.connection_request_sent_error) { sendConnectionRequest(it) }
    fun onCancelConnectionRequest() = act(R.string.connection_request_cancel_error) { cancelConnectionRequest(it) }
    fun onAcceptConnectionRequest() = act(R.string.connection_request_accept_error) { acceptConnectionRequest(it) }
    fun onIgnoreConnectionRequest() = act(R.string.connection_request_ignore_error) { ignoreConnectionRequest(it) }

    private fun act(@StringRes failure: Int, action: suspend (QualifiedID) -> Either<CoreFailure, Unit>) {
        val userId = userId ?: return
        viewModelScope.launch { failureText = failure.takeIf { action(userId) is Either.Left } }
    }

    /** Opens the one-to-one conversation with the user, made when there is none: [onOpened] gets its id. */
    fun onOpenConversation(onOpened: (QualifiedID) -> Unit) {
        val userId = userId ?: return
        viewModelScope.launch {
            val result = getOrCreateOneToOneConversation(userId)
            if (result is Either.Right) onOpened(result.value)
        }
    }
}
