package com.dorrotra.android.ui.common.visbility

/** Whether a dialog or sheet shows, and the [data] it shows. */
data class VisibilityState<T>(val isVisible: Boolean = false, val data: T? = null)
