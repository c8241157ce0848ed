/*
 * Holds a navigation graph's route, start route, destinations and nested graphs, and indexes those
 * destinations by route.
 */
package com.dorrotra.android.ui

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import com.dorrotra.android.ui.destinations.TypedDestination

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
) : NavGraphSpec {

    /**
     * Built once at construction; associateBy keeps the last destination whenever two share a
     * route.
     */
    override val destinationsByRoute: Map<String, TypedDestination<*>> = destinations.associateBy { it.route }
}
