package com.dorrotra.android.ui.home.conversations.messagedetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.messagedetails.usecase.ObserveReactionsForMessageUseCase
import com.dorrotra.android.ui.home.conversations.messagedetails.usecase.ObserveReceiptsForMessageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MessageDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val observeReactionsForMessage: ObserveReactionsForMessageUseCase,
    private val observeReceiptsForMessage: ObserveReceiptsForMessageUseCase
) : ViewModel()
