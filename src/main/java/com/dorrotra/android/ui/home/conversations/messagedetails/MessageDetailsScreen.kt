/*
 * Shows a message's details in tabs: reactions at index 0 and, only when the navigation arguments
 * mark the message as the self user's, read receipts at index 1. Both data sets come as Compose
 * state from MessageDetailsViewModel, which keeps them current. The screen passes empty lambdas
 * for the sections' callbacks, so the sections only render names and counts.
 */
package com.dorrotra.android.ui.home.conversations.messagedetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.conversations.messagedetails.model.MessageDetailsReactionsData
import com.dorrotra.android.ui.home.conversations.messagedetails.model.MessageDetailsReadReceiptsData

/** A message's reactions and, for one's own message, who read it: one tab each. */
@Composable
fun MessageDetailsScreen(navigator: Navigator, viewModel: MessageDetailsViewModel = hiltViewModel()) {
    // The tab index is held with remember, so it starts on reactions each time the screen enters
    // composition.
    var tab by remember { mutableIntStateOf(0) }
    WireScreen(title = stringResource(R.string.message_details_title), onNavigateBack = navigator::navigateBack) {
        TabRow(selectedTabIndex = tab) {
            Tab(tab == 0, { tab = 0 }, text = { Text(stringResource(R.string.message_details_reactions_tab)) })
            // For someone else's message the receipts tab is never added, and the index stays 0
            // because only the tab buttons change it.
            if (viewModel.navArgs.isSelfMessage) Tab(tab == 1, { tab = 1 }, text = { Text(stringResource(R.string.message_details_read_receipts_tab)) })
        }
        // Any index other than 0 shows the receipts.
        if (tab == 0) MessageDetailsReactions(viewModel.reactionsData, onClick = {})
        else MessageDetailsReadReceipts(viewModel.readReceiptsData, onChangeReadReceiptVisibility = {})
    }
}

/** Each emoji with who chose it, or the empty text. */
@Composable
fun MessageDetailsReactions(reactionsData: MessageDetailsReactionsData, onClick: (String) -> Unit) {
    Column(Modifier.padding(top = dimensions().spacing8x)) {
        if (reactionsData.reactions.isEmpty()) Text(stringResource(R.string.message_details_reactions_empty_text), color = colorsScheme().secondaryText)
        // Each map entry gives a header line with the emoji and the number of names it holds (for
        // example, two users who chose one emoji give that emoji followed by 2), then one line per
        // name.
        reactionsData.reactions.forEach { (emoji, users) ->
            Text("$emoji ${users.size}", style = typography().title02, color = colorsScheme().onBackground)
            // Names arrive as UIText and are turned into strings here, at display time.
            users.forEach { Text(it.asString(), style = typography().body01, color = colorsScheme().onBackground) }
        }
    }
}

/** Who read the message, or the empty text. */
@Composable
fun MessageDetailsReadReceipts(readReceiptsData: MessageDetailsReadReceiptsData, onChangeReadReceiptVisibility: (Boolean) -> Unit) {
    Column(Modifier.padding(top = dimensions().spacing8x)) {
        // The empty text shows only when there are no receipts; otherwise the section draws one
        // line per reader, in list order.
        if (readReceiptsData.readReceipts.isEmpty()) Text(stringResource(R.string.message_details_read_receipts_empty_text), color = colorsScheme().secondaryText)
        readReceiptsData.readReceipts.forEach { Text(it.asString(), style = typography().body01, color = colorsScheme().onBackground) }
    }
}
