package com.dorrotra.android.util

import android.content.Context
import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserAgentProvider @Inject constructor(
    private val context: Context
) {
    /** What the SDK tells servers it is: the app and its version, then the Android release and device. */
    val defaultUserAgent: String by lazy {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        "${context.packageName}/$versionName (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
    }
}
