/*
 * Hilt builds this view model with the screen's SavedStateHandle and a use case that observes a
 * conversation's details, kept in private fields. The class declares no other members.
 */
package com.dorrotra.android.ui.home.conversations.migration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConversationMigrationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val observeConversationDetailsUseCase: ObserveConversationDetailsUseCase
) : ViewModel()
