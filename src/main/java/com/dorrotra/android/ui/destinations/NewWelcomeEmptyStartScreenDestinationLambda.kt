/*
 * Holds a composable lambda with no parameters that renders the empty-start welcome screen when
 * invoked.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.newauthentication.welcome.NewWelcomeEmptyStartScreen

internal val newWelcomeEmptyStartScreenDestinationLambda: @Composable () -> Unit = {
    NewWelcomeEmptyStartScreen()
}
