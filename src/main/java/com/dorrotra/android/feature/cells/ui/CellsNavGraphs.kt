package com.dorrotra.android.feature.cells.ui

import com.dorrotra.android.feature.cells.ui.destinations.ConversationFilesScreenDestination
import com.dorrotra.android.feature.cells.ui.destinations.CreateFolderScreenDestination
import com.dorrotra.android.feature.cells.ui.destinations.CellsTypedDestination
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

/**
 * A navigation graph of the cells module: its destinations by route.
 */
data class CellsNavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<CellsTypedDestination<*>>,
    override val nestedNavGraphs: List<CellsNavGraph> = emptyList()
) : NavGraphSpec {

    override val destinationsByRoute: Map<String, CellsTypedDestination<*>> = destinations.associateBy { it.route }
}

/**
 * The cells module's graph, which the app nests in its root graph.
 */
object CellsNavGraphs {

    val cells = CellsNavGraph(
        route = "cells",
        startRoute = ConversationFilesScreenDestination,
        destinations = listOf(
            ConversationFilesScreenDestination,
            CreateFolderScreenDestination
        )
    )
}
