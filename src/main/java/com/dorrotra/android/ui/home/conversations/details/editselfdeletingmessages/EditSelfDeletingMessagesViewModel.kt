/*
 * Holds a conversation's self-deleting message timer for an edit screen. On creation it reads the
 * current timer setting once and keeps its duration in selected, or null when the setting is not
 * Enabled. The screen changes selected, then calls applyTimer. applyTimer sends the choice in
 * whole milliseconds to the update use case on the IO dispatcher and turns the Either result into
 * failed or saved. The screen watches saved to leave.
 */
package com.dorrotra.android.ui.home.conversations.details.editselfdeletingmessages

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveParticipantsForConversationUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.conversation.messagetimer.UpdateMessageTimerUseCase
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveSelfDeletionTimerSettingsForConversationUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.dorrotra.android.ui.navArgs
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.SelfDeletionTimer
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** A group's self-deleting timer: off or one of the durations; its messages then delete themselves. */
@HiltViewModel
class EditSelfDeletingMessagesViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val observeConversationMembersProvider: ObserveParticipantsForConversationUseCase,
    private val observeSelfDeletionTimerSettingsForConversationProvider: ObserveSelfDeletionTimerSettingsForConversationUseCase,
    private val updateMessageTimerProvider: UpdateMessageTimerUseCase,
    private val selfUserProvider: ObserveSelfUserUseCase,
    private val conversationDetailsProvider: ObserveConversationDetailsUseCase,
    private val savedStateHandleProvider: SavedStateHandle
) : ViewModel() {
    /**
     * Read once, at construction, from the navigation arguments in the saved state handle; both
     * the initial read and every update use this id.
     */
    val conversationId: QualifiedID = savedStateHandleProvider.navArgs<EditSelfDeletingMessagesNavArgs>().conversationId

    /** The timer chosen, null while it is off. */
    var selected by mutableStateOf<Duration?>(null)
    /**
     * True after an update returned Either.Left. failed and saved are both set from the same
     * result, so at most one of them is true after a call, and a later success clears failed.
     */
    var failed by mutableStateOf(false)
        private set

    /** Set once the timer is saved: the screen goes back. */
    var saved by mutableStateOf(false)
        private set

    init {
        viewModelScope.launch {
            // first() takes only the setting as it is now, so later changes to it do not overwrite
            // the choice being edited. Any variant other than SelfDeletionTimer.Enabled leaves
            // selected at null, which shows the timer as off.
            selected = (observeSelfDeletionTimerSettingsForConversationProvider(conversationId).first() as? SelfDeletionTimer.Enabled)?.duration
        }
    }

    fun applyTimer() = viewModelScope.launch {
        // A null selected becomes a null argument, which asks for the timer to be off; 5.minutes
        // becomes 300000. The call runs on the IO dispatcher, and the state is written back on the
        // viewModelScope dispatcher.
        val result = withContext(dispatcherProvider.io()) { updateMessageTimerProvider(conversationId, selected?.inWholeMilliseconds) }
        failed = result is Either.Left
        saved = result is Either.Right
    }

    /**
     * Seven choices, from 10 seconds to 28 days; 1.days is sent as 86400000 milliseconds.
     */
    companion object {
        /** The durations a group's timer may have. */
        val TIMERS = listOf(10.seconds, 1.minutes, 5.minutes, 1.hours, 1.days, 7.days, 28.days)
    }
}
