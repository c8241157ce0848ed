/*
 * Ties a search field to the ViewModel. Each text change triggers a backend search whose result
 * replaces the list. Each result is a tappable row that joins the channel and then navigates into
 * it. An empty-state text with a learn-more link appears whenever the list is empty.
 */
package com.dorrotra.android.ui.home.conversations.channels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.SearchBar
import com.dorrotra.android.ui.common.TextWithLearnMore
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import kotlinx.coroutines.flow.collectLatest

/** The public channels the account can join, found by name on the backend; a tap joins one and opens it. */
@Composable
fun BrowseChannelsScreen(
    navigator: Navigator,
    viewModel: BrowseChannelsViewModel = hiltViewModel()
) {
    // Kept with remember rather than rememberSaveable, so the query survives recomposition but
    // starts empty whenever the screen re-enters composition.
    val query = remember { TextFieldState() }
    // snapshotFlow emits the current text first, so an empty query is searched on entry.
    // collectLatest cancels a search still running when newer text arrives: typing "a" then "ab"
    // quickly leaves only search("ab") to set the list.
    LaunchedEffect(query) { snapshotFlow { query.text.toString() }.collectLatest(viewModel::search) }
    WireScreen(title = stringResource(R.string.label_public_channels), onNavigateBack = navigator::navigateBack) {
        SearchBar(stringResource(R.string.label_search_public_channels), query)
        // A tap starts the join. The navigation lambda runs only on the success branch of the
        // ViewModel's fold, so a failed join leaves the user on this screen.
        viewModel.channels.forEach { channel ->
            Text(
                channel.name,
                style = typography().title02,
                color = colorsScheme().onBackground,
                modifier = Modifier.fillMaxWidth()
                    .clickable { viewModel.join(channel) { navigator.navigate(ConversationScreenDestination(it)) } }
                    .padding(vertical = dimensions().spacing16x)
            )
        }
        // Also true before the first search finishes and after a failed search, because the
        // ViewModel folds a failure into an empty list.
        if (viewModel.channels.isEmpty()) {
            Text(
                stringResource(R.string.label_search_channels_empty_title),
                style = typography().title02,
                color = colorsScheme().onBackground,
                modifier = Modifier.padding(vertical = dimensions().spacing16x)
            )
            // The empty-state explanation paired with a link to how channels are created.
            TextWithLearnMore(AnnotatedString(stringResource(R.string.channels_empty_list_learn_more)), stringResource(R.string.url_create_channel_learn_more))
        }
    }
}
