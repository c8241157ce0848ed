/*
 * Holds the platform Geocoder by injection and declares no members.
 */
package com.dorrotra.android.ui.home.messagecomposer.location

import android.location.Geocoder
import javax.inject.Inject

class GeocoderHelper @Inject constructor(
    private val geocoder: Geocoder
)
