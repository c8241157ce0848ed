/*
 * Keeps one reusable composable lambda showing MessageDetailsReactions with default data and an
 * ignored click.
 */
package com.dorrotra.android.ui.home.conversations.messagedetails

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.home.conversations.messagedetails.model.MessageDetailsReactionsData

object ComposableSingletonsMessageDetailsReactions {
    /**
     * Exposed as a plain static field, without a getter.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = @Composable {
        MessageDetailsReactions(
            MessageDetailsReactionsData(),
            onClick = {}
        )
    }
}
