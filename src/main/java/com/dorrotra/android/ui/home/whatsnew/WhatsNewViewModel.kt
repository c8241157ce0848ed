package com.dorrotra.android.ui.home.whatsnew

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WhatsNewViewModel @Inject constructor(
    private val context: Context
) : ViewModel()
