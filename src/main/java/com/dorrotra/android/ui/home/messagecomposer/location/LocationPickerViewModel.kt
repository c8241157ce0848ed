/*
 * A Hilt view model holding LocationPickerHelperFlavor; it declares no members.
 */
package com.dorrotra.android.ui.home.messagecomposer.location

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LocationPickerViewModel @Inject constructor(
    private val locationPickerHelper: LocationPickerHelperFlavor
) : ViewModel()
