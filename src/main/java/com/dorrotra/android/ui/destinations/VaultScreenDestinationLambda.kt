/*
 * Holds a parameterless composable lambda that renders the vault screen when invoked.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.home.vault.VaultScreen

internal val vaultScreenDestinationLambda: @Composable () -> Unit = {
    VaultScreen()
}
