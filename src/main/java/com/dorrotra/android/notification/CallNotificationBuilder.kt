package com.dorrotra.android.notification

import android.content.Context
import javax.inject.Inject

class CallNotificationBuilder @Inject constructor(
    private val context: Context
)
