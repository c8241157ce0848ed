/*
 * Holds, by injection, a context, the application coroutine scope, a timestamp source, the
 * geocoder wrapper and the picker parameters; it declares no members.
 */
package com.dorrotra.android.ui.home.messagecomposer.location

import android.content.Context
import com.dorrotra.android.di.ApplicationScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class LocationPickerHelper @Inject constructor(
    private val context: Context,
    @ApplicationScope private val scope: CoroutineScope,
    private val currentTimestamp: () -> Long,
    private val geocoderHelper: GeocoderHelper,
    private val parameters: LocationPickerParameters
)
