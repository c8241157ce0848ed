package com.dorrotra.android.util.ui

import androidx.annotation.StringRes

/**
 * Text for the screen that is resolved against the resources only when it is shown.
 */
sealed class UIText {
    data class StringResource(@StringRes val resId: Int) : UIText()
}
