/*
 * A Hilt view model that holds the conversation audio player and its saved state handle.
 */
package com.dorrotra.android.media.audiomessage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AudioMessageViewModelImpl @Inject constructor(
    private val audioMessagePlayer: ConversationAudioMessagePlayer,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
