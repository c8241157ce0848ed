package com.dorrotra.android.ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.NavGraphs
import com.dorrotra.android.ui.destinations.ConversationFoldersScreenDestination
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.destinations.MigrationScreenDestination
import com.dorrotra.android.ui.destinations.OtherUserProfileScreenDestination
import com.dorrotra.android.ui.home.conversations.details.GroupConversationDetailsNavBackArgs
import com.dorrotra.android.ui.home.conversations.folder.ConversationFoldersNavBackArgs
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.result.ResultRecipient

/**
 * Home of a signed-in account: its sections (conversations first, archive, settings and the
 * others of the home graph) in home's own navigation.
 */
@Composable
fun HomeScreen(
    navigator: Navigator,
    groupDetailsScreenResultRecipient: ResultRecipient<ConversationScreenDestination, GroupConversationDetailsNavBackArgs>,
    otherUserProfileScreenResultRecipient: ResultRecipient<OtherUserProfileScreenDestination, String>,
    conversationFoldersScreenResultRecipient: ResultRecipient<ConversationFoldersScreenDestination, ConversationFoldersNavBackArgs>,
    homeViewModel: HomeViewModel = hiltViewModel()
) {
    val navController = rememberNavController()
    val homeStateHolder = remember(navigator, navController) { HomeStateHolder(navigator, navController) }
    homeViewModel.accountToMigrate?.let { LaunchedEffect(it) { navigator.navigate(MigrationScreenDestination(it), clearBackStack = true) } }
    Column(modifier = Modifier.fillMaxSize()) {
        DestinationsNavHost(
            navGraph = NavGraphs.home,
            navController = navController,
            modifier = Modifier.weight(1f),
            dependenciesContainerBuilder = {
                dependency(homeStateHolder)
            }
        )
    }
}
