/*
 * A Hilt view model that takes JoinConversationViaCodeUseCase by constructor injection and keeps
 * it as a private property, with no body of its own.
 */
package com.dorrotra.android.ui.joinConversation

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.conversation.JoinConversationViaCodeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class JoinConversationViaCodeViewModel @Inject constructor(
    private val joinViaCode: JoinConversationViaCodeUseCase
) : ViewModel()
