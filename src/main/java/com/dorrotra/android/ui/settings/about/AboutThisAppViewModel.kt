package com.dorrotra.android.ui.settings.about

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dorrotra.android.BuildConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AboutThisAppViewModel @Inject constructor(
    private val context: Context
) : ViewModel() {
    /** The version and the build of the running app, as the build wrote them into BuildConfig. */
    val state = AboutThisAppState(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE.toString())
}

data class AboutThisAppState(val version: String, val build: String)
