/*
 * An empty activity that Hilt can inject, with no behaviour of its own.
 */
package com.dorrotra.android.ui

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class WireTestActivity : Hilt_WireTestActivity()
