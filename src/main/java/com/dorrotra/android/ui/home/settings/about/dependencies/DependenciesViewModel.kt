package com.dorrotra.android.ui.home.settings.about.dependencies

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DependenciesViewModel @Inject constructor(
    private val context: Context
) : ViewModel()
