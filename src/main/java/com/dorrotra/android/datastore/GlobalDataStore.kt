package com.dorrotra.android.datastore

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GlobalDataStore @Inject constructor(
    private val context: Context
)
