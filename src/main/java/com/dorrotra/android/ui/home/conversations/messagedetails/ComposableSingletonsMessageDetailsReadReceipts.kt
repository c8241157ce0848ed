/*
 * Keeps one reusable composable lambda showing MessageDetailsReadReceipts with default data and a
 * no-op visibility callback.
 */
package com.dorrotra.android.ui.home.conversations.messagedetails

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.home.conversations.messagedetails.model.MessageDetailsReadReceiptsData

object ComposableSingletonsMessageDetailsReadReceipts {
    /**
     * Static field, so every caller shares the same lambda instance.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = @Composable {
        MessageDetailsReadReceipts(
            MessageDetailsReadReceiptsData(),
            onChangeReadReceiptVisibility = {},
        )
    }
}
