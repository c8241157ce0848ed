package com.dorrotra.android.ui.authentication.create.overview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreateAccountOverviewViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
