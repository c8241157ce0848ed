package com.dorrotra.android.ui.home.settings.about.licenses

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.settings.about.ShippedLibrary
import com.dorrotra.android.ui.home.settings.about.shippedLibraries
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LicensesViewModel @Inject constructor() : ViewModel() {
    private var libraries: List<ShippedLibrary>? = null

    /** The libraries the app ships with their licences, read once from the app's [resources]. */
    fun libraries(resources: Resources): List<ShippedLibrary> = libraries ?: resources.shippedLibraries().also { libraries = it }
}
