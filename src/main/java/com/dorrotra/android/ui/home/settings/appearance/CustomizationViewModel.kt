package com.dorrotra.android.ui.home.settings.appearance

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.GlobalDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CustomizationViewModel @Inject constructor(
    private val globalDataStore: GlobalDataStore
) : ViewModel()
