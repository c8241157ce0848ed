/*
 * Registers the argument-free create-folder screen. The object acts as its own Direction, so its
 * route equals the base route and Content needs only the navigator pulled from the destination
 * dependencies.
 */
package com.dorrotra.android.feature.cells.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.dorrotra.android.feature.cells.ui.createfolder.CreateFolderScreen
import com.dorrotra.android.navigation.WireNavigator
import com.dorrotra.android.navigation.style.PopUpNavigationAnimation

object CreateFolderScreenDestination : CellsDirectionDestination {

    override val baseRoute: String = "create_folder_screen"

    override val route: String = baseRoute

    override val style: DestinationStyle = PopUpNavigationAnimation

    /**
     * Returns the object itself because, as a direction destination, it already is a complete
     * navigation target.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CreateFolderScreen(buildDependencies().require<WireNavigator>())
    }

}
