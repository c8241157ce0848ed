/*
 * Reads the summary's navigation arguments from the saved state the first time navArgs is used,
 * and the screen takes the flow type from them.
 */
package com.dorrotra.android.ui.authentication.create.summary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.destinations.CreateAccountSummaryScreenDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The summary of a created account: which kind it is. */
@HiltViewModel
class CreateAccountSummaryViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Lazy, so the arguments are parsed on first access only.
     */
    val navArgs: CreateAccountSummaryNavArgs by lazy { CreateAccountSummaryScreenDestination.argsFrom(savedStateHandle) }
}
