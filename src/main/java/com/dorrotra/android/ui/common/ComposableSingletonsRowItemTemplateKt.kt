/*
 * Keeps six composable lambdas as fields of one object, so callers reuse a single instance of each
 * instead of creating new ones. Fields one to five wrap body objects reached through their
 * INSTANCE singletons, and the last wraps an empty body.
 */
package com.dorrotra.android.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The suppression covers the casts to Function2: generic type arguments are erased at runtime, so
 * these casts cannot be checked.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$RowItemTemplateKt` {
    /**
     * Each field is built the same way: a fixed integer key, the tracked flag set to false, and a
     * body, with the result cast to a two-argument composable function.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1394792394, false, `ComposableSingletons$RowItemTemplateKt$1`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1879637871, false, `ComposableSingletons$RowItemTemplateKt$2`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1554179255, false, `ComposableSingletons$RowItemTemplateKt$3`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        960087956, false, `ComposableSingletons$RowItemTemplateKt$4`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal var lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        812990409, false, `ComposableSingletons$RowItemTemplateKt$5`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    // Empty content: renders nothing
    internal var lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1745262740, false, { _: Composer, _: Int -> }
    ) as Function2<Composer, Int, Unit>
}
