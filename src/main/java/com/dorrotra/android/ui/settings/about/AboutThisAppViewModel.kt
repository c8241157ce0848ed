package com.dorrotra.android.ui.settings.about

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AboutThisAppViewModel @Inject constructor(
    private val context: Context
) : ViewModel()
