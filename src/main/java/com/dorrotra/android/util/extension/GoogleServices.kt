package com.dorrotra.android.util.extension

import android.content.Context
import android.content.pm.PackageManager

/** The package of Google Play services, which delivers the pushes. */
private const val GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms"

/** Whether Google Play services are installed and enabled on this device, as the package manager tells. */
fun Context.isGoogleServicesAvailable(): Boolean = try {
    packageManager.getApplicationInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0).enabled
} catch (e: PackageManager.NameNotFoundException) {
    false
}
