package com.dorrotra.android.util

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AvatarImageManager @Inject constructor(
    private val context: Context
)
