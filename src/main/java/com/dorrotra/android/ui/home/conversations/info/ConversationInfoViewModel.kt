/*
 * Declares a Hilt view model whose constructor receives an id mapper bound to the current account,
 * the saved navigation state, use cases for conversation details and MLS verification status, the
 * global data store and the self user's id.
 */
package com.dorrotra.android.ui.home.conversations.info

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.di.CurrentAccount
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.FetchConversationMLSVerificationStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConversationInfoViewModel @Inject constructor(
    @CurrentAccount private val qualifiedIdMapper: QualifiedIdMapper,
    private val savedStateHandle: SavedStateHandle,
    private val observeConversationDetails: ObserveConversationDetailsUseCase,
    private val globalDataStore: GlobalDataStore,
    private val fetchConversationMLSVerificationStatus: FetchConversationMLSVerificationStatusUseCase,
    private val selfUserId: QualifiedID
) : ViewModel()
