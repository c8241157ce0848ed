package com.dorrotra.android.ui.common.bottomsheet.folder

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.conversation.folder.AddConversationToFavoritesUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.RemoveConversationFromFavoritesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChangeConversationFavoriteVMImpl @Inject constructor(
    private val addConversationToFavoritesUseCase: AddConversationToFavoritesUseCase,
    private val removeConversationFromFavoritesUseCase: RemoveConversationFromFavoritesUseCase
) : ViewModel()
