/*
 * Reads the shipped libraries from the raw resource once, when Hilt builds the view model, and
 * keeps only each one's name and version for the list screen.
 */
package com.dorrotra.android.ui.home.settings.about.dependencies

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.settings.about.shippedLibraries
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DependenciesViewModel @Inject constructor(
    private val context: Context
) : ViewModel() {
    /** Each library the app ships with its version, by name. */
    val dependencies: List<Pair<String, String>> = context.resources.shippedLibraries().map { it.name to it.version }
}
