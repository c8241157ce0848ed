/*
 * Builds home as a drawer around a scaffold whose body is a nested navigation host over the home
 * graph. That host has its own controller, separate from the app's navigator. One HomeStateHolder
 * carries the drawer, search bar, snackbar host and conversation filter; the top bar and drawer
 * write to it, and every section in the nested host receives it as a dependency. Results handed
 * back by other screens become snackbar messages, and after the layout home shows at most one of
 * its two dialogs.
 */
package com.dorrotra.android.ui.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dorrotra.android.R
import com.dorrotra.android.navigation.HomeDestination
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.NavGraphs
import com.dorrotra.android.ui.common.button.WireFloatingActionButton
import com.dorrotra.android.ui.common.search.rememberSearchbarState
import com.dorrotra.android.ui.destinations.ConversationFoldersScreenDestination
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.destinations.MigrationScreenDestination
import com.dorrotra.android.ui.destinations.NewConversationSearchPeopleScreenDestination
import com.dorrotra.android.ui.destinations.OtherUserProfileScreenDestination
import com.dorrotra.android.ui.destinations.SelfUserProfileScreenDestination
import com.dorrotra.android.ui.home.conversations.details.GroupConversationDetailsNavBackArgs
import com.dorrotra.android.ui.home.conversations.folder.ConversationFoldersNavBackArgs
import com.dorrotra.android.ui.home.conversations.folder.ConversationFoldersStateArgs
import com.dorrotra.android.ui.home.conversations.folder.ConversationFoldersVMImpl
import com.dorrotra.android.ui.home.drawer.HomeDrawer
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.launch

/**
 * Home of a signed-in account: the drawer of its sections, the top bar with the self user's
 * avatar, the section shown (conversations first) in home's own navigation, the button that
 * starts a new conversation, and the messages that screens hand back.
 */
@Composable
fun HomeScreen(
    navigator: Navigator,
    groupDetailsScreenResultRecipient: ResultRecipient<ConversationScreenDestination, GroupConversationDetailsNavBackArgs>,
    otherUserProfileScreenResultRecipient: ResultRecipient<OtherUserProfileScreenDestination, String>,
    conversationFoldersScreenResultRecipient: ResultRecipient<ConversationFoldersScreenDestination, ConversationFoldersNavBackArgs>,
    homeViewModel: HomeViewModel = hiltViewModel(),
    foldersViewModel: ConversationFoldersVMImpl = hiltViewModel<ConversationFoldersVMImpl, ConversationFoldersVMImpl.Factory>(
        key = "home"
    ) { factory -> factory.create(ConversationFoldersStateArgs()) }
) {
    // Here this controller only switches between home's sections; every screen outside home is
    // opened through navigator.
    val navController = rememberNavController()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val searchBarState = rememberSearchbarState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Rebuilt only when navigator or navController change; the drawer, search bar and snackbar
    // states it captures are remembered themselves, so a rebuilt holder gets the same instances.
    val homeStateHolder = remember(navigator, navController) {
        HomeStateHolder(navigator, navController, drawerState, searchBarState, snackbarHostState)
    }
    // When the view model reports an account to migrate, the effect keyed on that id navigates
    // once and clears the back stack, so back cannot return to home; recompositions with the same
    // id do not repeat it.
    homeViewModel.accountToMigrate?.let { LaunchedEffect(it) { navigator.navigate(MigrationScreenDestination(it), clearBackStack = true) } }
    val scope = rememberCoroutineScope()
    // Read as state, so the drawer highlight, top bar title and button recompose whenever the
    // nested host changes section.
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = HomeDestination.fromRoute(backStackEntry?.destination?.route)
    // Each message gets its own coroutine because showSnackbar suspends until the snackbar goes
    // away; the host shows one at a time, so messages that arrive together wait their turn.
    val showMessage: (String) -> Unit = { message -> scope.launch { snackbarHostState.showSnackbar(message) } }

    // Only a returned value shows a message and a canceled result is ignored; from group details,
    // the message is the conversation's name.
    groupDetailsScreenResultRecipient.onNavResult { result ->
        if (result is NavResult.Value) showMessage(result.value.conversationName)
    }
    otherUserProfileScreenResultRecipient.onNavResult { result ->
        if (result is NavResult.Value) showMessage(result.value)
    }
    // A folders result may carry no message, and then nothing is shown.
    conversationFoldersScreenResultRecipient.onNavResult { result ->
        if (result is NavResult.Value) result.value.message?.let(showMessage)
    }

    // Picking an item switches the section at once, then closes the drawer in a coroutine because
    // closing animates and suspends.
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            HomeDrawer(
                currentDestination = currentDestination,
                onItemClick = { destination ->
                    homeStateHolder.openSection(destination)
                    scope.launch { drawerState.close() }
                },
                onCloseDrawer = { scope.launch { drawerState.close() } }
            )
        }
    ) {
        // The bar reads the filter from the holder and writes the user's choice back there, which
        // recomposes the bar and any section reading it; both the avatar's click and its long
        // click open the self profile.
        Scaffold(
            topBar = {
                HomeTopBar(
                    title = stringResource(currentDestination.title),
                    conversationFilter = homeStateHolder.conversationFilter,
                    currentHomeDestination = currentDestination,
                    userAvatarData = homeViewModel.homeState.userAvatarData,
                    lastSyncedTimeAgo = 0.dp,
                    isOfflineMode = false,
                    areWeWaitingANewClient = false,
                    onSearchSettingsClicked = { searchBarState.isSearchActive = true },
                    onOpenDrawerClicked = { scope.launch { drawerState.open() } },
                    onSetWorkingStatusClicked = { navigator.navigate(SelfUserProfileScreenDestination) },
                    onNavigateToSelfUserProfile = { navigator.navigate(SelfUserProfileScreenDestination) },
                    onChangeConversationFilter = { homeStateHolder.conversationFilter = it },
                    folders = foldersViewModel.state.folders
                )
            },
            floatingActionButton = {
                if (currentDestination == HomeDestination.Conversations) {
                    // The new-conversation button appears only while the conversations section is
                    // shown.
                    WireFloatingActionButton(
                        text = stringResource(R.string.label_new),
                        icon = ComposableSingletonsHomeScreenKt.lambda_1,
                        onClick = { navigator.navigate(NewConversationSearchPeopleScreenDestination) }
                    )
                }
            },
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) { padding ->
            DestinationsNavHost(
                navGraph = NavGraphs.home,
                navController = navController,
                modifier = Modifier.padding(padding),
                dependenciesContainerBuilder = {
                    dependency(homeStateHolder)
                }
            )
        }
    }
    // The welcome takes precedence: the usage dialog is composed only when no welcome is due, so
    // the two never stack. Dismissing the welcome lets the usage dialog appear on the next
    // recomposition, if it is due.
    if (homeViewModel.homeState.shouldDisplayWelcomeMessage) {
        WelcomeNewUserDialog(dismissDialog = homeViewModel::dismissWelcomeMessage)
    } else {
        AnalyticsUsageDialog()
    }
}
