package com.dorrotra.android.migration.userDatabase

import android.content.Context
import javax.inject.Inject

class ScalaUserDatabaseProvider @Inject constructor(
    private val applicationContext: Context
)
