package com.dorrotra.android.ui.home.messagecomposer.location

/**
 * How long and how precisely the location picker looks for the device's location.
 */
class LocationPickerParameters
