package com.dorrotra.android.ui.home.conversations.search

import androidx.lifecycle.ViewModel
import com.dorrotra.android.mapper.ContactMapper
import com.dorrotra.kalium.logic.feature.service.ObserveAllServicesUseCase
import com.dorrotra.kalium.logic.feature.service.SearchServicesByNameUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchServicesViewModel @Inject constructor(
    private val observeAllServicesUseCase: ObserveAllServicesUseCase,
    private val contactMapper: ContactMapper,
    private val searchServicesByNameUseCase: SearchServicesByNameUseCase
) : ViewModel()
