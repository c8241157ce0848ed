/*
 * Callback taking a Context and String that ignores both and returns.
 */
package com.dorrotra.android.ui.home.conversations

import android.content.Context

internal object NoOpOnCopy : (Context, String) -> Unit {
    override fun invoke(context: Context, value: String) {
    }
}
