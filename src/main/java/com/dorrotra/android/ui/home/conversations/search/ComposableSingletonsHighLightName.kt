/*
 * Holds one fixed composable lambda that calls HighlightName with a sample name and a query
 * matching its start.
 */
package com.dorrotra.android.ui.home.conversations.search

import androidx.compose.runtime.Composable

object `ComposableSingletons$HighLightNameKt` {

    @Suppress("ktlint:standard:property-naming")
    internal val lambda_1: @Composable () -> Unit = {
        HighlightName(
            name = "John Doe",
            searchQuery = "John"
        )
    }
}
