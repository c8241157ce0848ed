package com.dorrotra.android.migration.globalDatabase

import android.content.Context
import javax.inject.Inject

class ScalaAppDataBaseProvider @Inject constructor(
    private val applicationContext: Context
)
