package com.dorrotra.android.migration.preference

import javax.inject.Inject

class ScalaServerConfigDAO @Inject constructor(
    private val scalaBackendPreferences: ScalaBackendPreferences
)
