package com.dorrotra.android.ui.common.visbility

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether a dialog or sheet shows, and the [data] it shows. */
class VisibilityState<T>(isVisible: Boolean = false, data: T? = null) {
    var isVisible by mutableStateOf(isVisible)
        private set
    var data by mutableStateOf(data)
        private set

    fun show(data: T) {
        this.data = data
        isVisible = true
    }

    fun dismiss() {
        isVisible = false
    }
}
