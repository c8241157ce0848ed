/*
 * A view model with no dependencies, bound into Hilt's view model map.
 */
package com.dorrotra.android.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CallFeedbackViewModel @Inject constructor() : ViewModel()
