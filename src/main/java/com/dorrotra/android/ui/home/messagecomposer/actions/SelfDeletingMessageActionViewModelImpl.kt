/*
 * A Hilt view model holding a dispatcher provider, the use case that observes a conversation's
 * self-deletion timer settings, and its saved state; it declares no members of its own.
 */
package com.dorrotra.android.ui.home.messagecomposer.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveSelfDeletionTimerSettingsForConversationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SelfDeletingMessageActionViewModelImpl @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val observeSelfDeletingMessages: ObserveSelfDeletionTimerSettingsForConversationUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
