/*
 * Holds a context, the geocoder wrapper and LocationPickerHelper by injection; it declares no
 * members.
 */
package com.dorrotra.android.ui.home.messagecomposer.location

import android.content.Context
import javax.inject.Inject

class LocationPickerHelperFlavor @Inject constructor(
    private val context: Context,
    private val geocoderHelper: GeocoderHelper,
    private val locationPickerHelper: LocationPickerHelper
)
