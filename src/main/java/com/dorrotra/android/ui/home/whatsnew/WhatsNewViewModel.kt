package com.dorrotra.android.ui.home.whatsnew

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dorrotra.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The release notes the app ships, newest first: each a version and what it brought. */
@HiltViewModel
class WhatsNewViewModel @Inject constructor(
    private val context: Context
) : ViewModel() {
    val releaseNotes: List<String> = context.resources.getStringArray(R.array.whats_new_release_notes).toList()
}
