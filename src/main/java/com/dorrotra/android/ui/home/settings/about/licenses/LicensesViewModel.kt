package com.dorrotra.android.ui.home.settings.about.licenses

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LicensesViewModel @Inject constructor() : ViewModel()
