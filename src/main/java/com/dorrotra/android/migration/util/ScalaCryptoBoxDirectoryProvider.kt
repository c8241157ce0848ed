package com.dorrotra.android.migration.util

import android.content.Context
import javax.inject.Inject

class ScalaCryptoBoxDirectoryProvider @Inject constructor(
    private val applicationContext: Context
)
