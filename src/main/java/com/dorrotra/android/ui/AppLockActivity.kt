/*
 * An activity whose Hilt wiring comes entirely from Hilt_AppLockActivity.
 */
package com.dorrotra.android.ui

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class AppLockActivity : Hilt_AppLockActivity()
