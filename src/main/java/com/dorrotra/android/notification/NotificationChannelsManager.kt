package com.dorrotra.android.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationChannelsManager @Inject constructor(
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat
)
