/*
 * Holds eleven composable lambdas as singleton properties, each built once through
 * composableLambdaInstance with a fixed key and false as its tracking flag, so every caller reuses
 * the same instance. Five of them call E2EI dialog composables directly with fixed arguments and
 * no-op callbacks. The other six wrap the INSTANCE of a separate class. The properties share no
 * state, and all are set up when the object is first accessed.
 */
package com.dorrotra.android.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.time.Duration.Companion.seconds

/**
 * Each composableLambdaInstance result is cast to Function2<Composer, Int, Unit>, and generic
 * erasure means the cast cannot be checked at runtime, so the warning is silenced for the whole
 * object.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$E2EIDialogsKt` {

    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(2060319237, false, `ComposableSingletons$E2EIDialogsKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(64505905, false, `ComposableSingletons$E2EIDialogsKt$4`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-655341418, false, @Composable {
        E2EIRequiredNoSnoozeDialog(false) {}
    }) as Function2<Composer, Int, Unit>
    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-1839731284, false, @Composable {
        E2EIRenewWithSnoozeDialog(false, {}) {}
    }) as Function2<Composer, Int, Unit>
    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(142676177, false, @Composable {
        E2EIRenewNoSnoozeDialog(false) {}
    }) as Function2<Composer, Int, Unit>
    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(-1488304778, false, @Composable {
        // The extension 2.seconds builds a kotlin.time Duration of two seconds, which is the
        // dialog's only non-callback argument.
        E2EISnoozeDialog(2.seconds) {}
    }) as Function2<Composer, Int, Unit>
    internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(-359219117, false, @Composable {
        // Passes the Renew case nested under FeatureFlagState.E2EIRequired.NoGracePeriod as the
        // state, followed by false and two empty callbacks.
        E2EIRenewErrorDialog(FeatureFlagState.E2EIRequired.NoGracePeriod.Renew, false, {}) {}
    }) as Function2<Composer, Int, Unit>
    internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(-2006103720, false, `ComposableSingletons$E2EIDialogsKt$10`.INSTANCE) as Function2<Composer, Int, Unit>
    internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(-1050816611, false, `ComposableSingletons$E2EIDialogsKt$11`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(371548254, false, `ComposableSingletons$E2EIDialogsKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(-936997383, false, `ComposableSingletons$E2EIDialogsKt$3`.INSTANCE) as Function2<Composer, Int, Unit>
}
