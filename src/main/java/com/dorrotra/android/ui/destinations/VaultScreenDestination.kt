/*
 * Registers the vault screen as an argument-free destination that keeps its inherited style and
 * builds no dependency container. It renders the screen inside the transition wrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.vault.VaultScreen

object VaultScreenDestination : DirectionDestination {

    override val baseRoute = "vault_screen"
    override val route = baseRoute

    /**
     * Calling VaultScreenDestination() returns the object itself as a Direction.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        Wrap(WaitUntilTransitionEndsWrapper) {
            VaultScreen()
        }
    }
}
