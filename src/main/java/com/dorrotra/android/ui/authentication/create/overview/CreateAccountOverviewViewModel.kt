package com.dorrotra.android.ui.authentication.create.overview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.destinations.CreatePersonalAccountOverviewScreenDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The overview of the account creation: the backend the account is created on. */
@HiltViewModel
class CreateAccountOverviewViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    val navArgs: CreateAccountOverviewNavArgs = CreatePersonalAccountOverviewScreenDestination.argsFrom(savedStateHandle)
}
