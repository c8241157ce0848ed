/*
 * Draws home's modal drawer sheet: a title row with a close button, then one item per
 * HomeDestination, with the one equal to currentDestination marked as selected. Item taps and the
 * close button only call the given callbacks, so navigating and closing the drawer are left to the
 * caller. The archive badge reads its count from HomeDrawerViewModel, and a change to that state
 * recomposes the sheet.
 */
package com.dorrotra.android.ui.home.drawer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.HomeDestination
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.ComposableSingletonsHomeScreenKt

/** Home's drawer: its sections, the current one marked, the archive with its count of unread conversations. */
@Composable
fun HomeDrawer(
    currentDestination: HomeDestination,
    onItemClick: (HomeDestination) -> Unit,
    onCloseDrawer: () -> Unit,
    viewModel: HomeDrawerViewModel = hiltViewModel()
) {
    ModalDrawerSheet {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(dimensions().spacing16x)) {
            // The title's weight takes the free width, which pushes the close button to the row's
            // end.
            Text(stringResource(R.string.app_name), style = typography().title01, modifier = Modifier.weight(1f))
            // Tapping only calls onCloseDrawer; the sheet does not close itself here.
            IconButton(onClick = onCloseDrawer, content = ComposableSingletonsHomeScreenKt.lambda_2)
        }
        // Items appear in the order of HomeDestination.values.
        HomeDestination.values.forEach { destination ->
            NavigationDrawerItem(
                label = { Text(stringResource(destination.title)) },
                icon = { Icon(painterResource(destination.icon), contentDescription = null) },
                badge = if (destination == HomeDestination.Archive && viewModel.unreadArchiveConversationsCount > 0) {
                    { Text(viewModel.unreadArchiveConversationsCount.toString()) }
                } else {
                    // Only Archive with a count above zero gets a badge; a count of 0, or any
                    // other destination, gets null and so no badge.
                    null
                },
                selected = destination == currentDestination,
                onClick = { onItemClick(destination) },
                modifier = Modifier.padding(horizontal = dimensions().spacing12x)
            )
        }
    }
}
