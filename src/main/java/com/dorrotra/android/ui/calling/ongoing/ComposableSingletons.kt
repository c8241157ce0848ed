/*
 * Holds reusable composable lambdas: an empty top-bar row, previews of ongoing call content with
 * zero, two or eight preview participants, and a top bar preview. Each is a val set once, so
 * callers share the same lambda instance.
 */
@file:Suppress("MagicNumber")

package com.dorrotra.android.ui.calling.ongoing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf

internal object `ComposableSingletons$OngoingCallScreenKt` {
    // Empty row content used by WireCenterAlignedTopAppBar
    internal val lambda_1: @Composable RowScope.() -> Unit = { }

    internal val lambda_2: @Composable () -> Unit = {
        PreviewOngoingCallContent(persistentListOf())
    }
    internal val lambda_3: @Composable () -> Unit = {
        PreviewOngoingCallContent(buildPreviewParticipantsList(2))
    }
    internal val lambda_4: @Composable () -> Unit = {
        PreviewOngoingCallContent(buildPreviewParticipantsList(8))
    }
    /**
     * Passes the arguments by position: "Default", true, three nulls and a no-op final lambda.
     */
    internal val lambda_5: @Composable () -> Unit = {
        OngoingCallTopBar(
            "Default",
            true,
            null,
            null,
            null,
            {}
        )
    }
}
