/*
 * Wraps a NavHostController as the app's WireNavigator and remembers one per composition. Feature
 * code navigates through it, and the app leaves through finish when going back finds nothing to
 * pop.
 */
package com.dorrotra.android.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.spec.Direction

/**
 * The app's navigator over its NavController. Going back from the first screen of the back stack
 * calls [finish].
 */
class Navigator(
    val finish: () -> Unit,
    val navController: NavHostController
) : WireNavigator {

    override fun navigate(direction: Direction, clearBackStack: Boolean) {
        navController.navigate(direction) {
            launchSingleTop = true
            if (clearBackStack) {
                // Popping inclusively up to the graph itself removes every entry, so the new
                // destination is left alone on the stack and going back from it calls finish.
                popUpTo(navController.graph.id) { inclusive = true }
            }
        }
    }

    override fun navigateBack() {
        if (!navController.popBackStack()) finish()
    }
}

@Composable
fun rememberNavigator(onBackPressed: () -> Unit): Navigator {
    val navController = rememberNavController()
    return remember(navController) { Navigator(onBackPressed, navController) }
}
