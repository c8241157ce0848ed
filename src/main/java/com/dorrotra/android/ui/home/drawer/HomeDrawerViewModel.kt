package com.dorrotra.android.ui.home.drawer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.kalium.logic.feature.conversation.ObserveArchivedUnreadConversationsCountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeDrawerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val observeArchivedUnreadConversationsCountUseCase: ObserveArchivedUnreadConversationsCountUseCase,
    private val globalDataStore: GlobalDataStore
) : ViewModel()
