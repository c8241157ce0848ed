package com.dorrotra.android.ui.authentication.create.summary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CreateAccountSummaryViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
