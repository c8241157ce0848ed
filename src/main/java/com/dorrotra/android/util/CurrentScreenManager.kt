package com.dorrotra.android.util

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CurrentScreenManager @Inject constructor(
    private val screenStateObserver: ScreenStateObserver
)
