/*
 * Declares an empty Hilt view model with no dependencies and no state.
 */
package com.dorrotra.android.ui.home.conversations.media

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckAssetRestrictionsViewModel @Inject constructor() : ViewModel()
