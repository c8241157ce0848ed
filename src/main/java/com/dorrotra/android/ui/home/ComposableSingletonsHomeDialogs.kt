/*
 * Caches two composable lambdas, one calling WelcomeNewUserDialog with a no-op callback and one
 * calling AnalyticsUsageDialog with no arguments, each created once with a fixed key so callers
 * reuse the same instance.
 */
package com.dorrotra.android.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$HomeDialogsKt` {

    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1759425994, false, @Composable {
        WelcomeNewUserDialog({})
    }) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1299274573, false, @Composable {
        AnalyticsUsageDialog()
    }) as Function2<Composer, Int, Unit>
}
