/*
 * Declares the navigation destination for the backup-and-restore screen, which takes no arguments.
 * Content builds the scope's dependencies, wraps the screen in WaitUntilTransitionEndsWrapper and
 * passes it a navigator taken from those dependencies.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.settings.backup.BackupAndRestoreScreen

object BackupAndRestoreScreenDestination: DirectionDestination {
    override val baseRoute: String = "backup_and_restore_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencies = buildDependencies()
        Wrap(
           WaitUntilTransitionEndsWrapper
        ) {
            BackupAndRestoreScreen(
               navigator = dependencies.require(false)
            )
        }
    }

    /**
     * With no arguments the full route is just baseRoute, so there are no placeholders to fill.
     */
    override val route: String = baseRoute

    operator fun invoke(): Direction = this
}
