package com.dorrotra.android.util.ui

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Text for the screen that is resolved against the resources only when it is shown.
 */
sealed class UIText {
    data class StringResource(@StringRes val resId: Int, val formatArgs: List<Any> = emptyList()) : UIText()

    /** Text that needs no resources, such as a name or a message. */
    data class DynamicString(val value: String) : UIText()

    fun asString(resources: Resources): String = when (this) {
        is StringResource -> resources.getString(resId, *formatArgs.toTypedArray())
        is DynamicString -> value
    }

    @Composable
    fun asString(): String = asString(LocalContext.current.resources)
}
