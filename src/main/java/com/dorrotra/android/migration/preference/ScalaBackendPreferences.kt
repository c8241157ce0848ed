package com.dorrotra.android.migration.preference

import android.content.Context
import javax.inject.Inject

class ScalaBackendPreferences @Inject constructor(
    private val applicationContext: Context
)
