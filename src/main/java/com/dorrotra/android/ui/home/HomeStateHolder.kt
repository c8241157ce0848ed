package com.dorrotra.android.ui.home

import androidx.compose.material3.DrawerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import com.dorrotra.android.navigation.HomeDestination
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.search.SearchBarState
import com.dorrotra.kalium.logic.data.conversation.ConversationFilter

/**
 * What the sections of home share: the app's navigator, the controller of home's own navigation
 * between its sections, the drawer, the search bar, the messages shown at the bottom and the
 * filter of the conversation list.
 */
class HomeStateHolder(
    val navigator: Navigator,
    val navController: NavHostController,
    val drawerState: DrawerState,
    val searchBarState: SearchBarState,
    val snackbarHostState: SnackbarHostState
) {
    var conversationFilter: ConversationFilter by mutableStateOf(ConversationFilter.All)

    /** Opens [destination]'s section, in place of the one shown. */
    fun openSection(destination: HomeDestination) {
        navController.navigate(destination.direction.route) {
            popUpTo(HomeDestination.Conversations.direction.route)
            launchSingleTop = true
        }
    }
}
