package com.dorrotra.android.ui.home.conversations.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.mapper.ContactMapper
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase
import com.dorrotra.kalium.logic.feature.search.FederatedSearchParser
import com.dorrotra.kalium.logic.feature.search.IsFederationSearchAllowedUseCase
import com.dorrotra.kalium.logic.feature.search.SearchByHandleUseCase
import com.dorrotra.kalium.logic.feature.search.SearchUsersUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchUserViewModel @Inject constructor(
    private val searchUsersUseCase: SearchUsersUseCase,
    private val searchByHandleUseCase: SearchByHandleUseCase,
    private val contactMapper: ContactMapper,
    private val federatedSearchParser: FederatedSearchParser,
    private val validateUserHandleUseCase: ValidateUserHandleUseCase,
    private val isFederationSearchAllowedUseCase: IsFederationSearchAllowedUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
