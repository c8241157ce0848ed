/*
 * A Hilt view model that takes the button-action sending use case and the saved state handle in
 * its constructor and declares no members of its own.
 */
package com.dorrotra.android.ui.home.conversations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.message.composite.SendButtonActionMessageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CompositeMessageViewModelImpl @Inject constructor(
    private val sendButtonActionMessageUseCase: SendButtonActionMessageUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
