package com.dorrotra.android.util.time

import javax.inject.Inject

/**
 * Tells the device's current time zone.
 */
class TimeZoneProvider @Inject constructor()
