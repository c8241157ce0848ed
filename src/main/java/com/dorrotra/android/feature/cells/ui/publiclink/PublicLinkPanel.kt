/*
 * Shows a switch that creates or withdraws a node's public link, plus a line for progress, the
 * link URL or the error. The view model key includes the node uuid, so each node gets its own link
 * state.
 */
package com.dorrotra.android.feature.cells.ui.publiclink

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.feature.cells.R
import com.dorrotra.android.ui.home.settings.SettingsSwitchItem
import com.dorrotra.kalium.cells.domain.model.CellNode

/** Shares a node by a public link: the switch makes the link on the server, and withdraws it. */
@Composable
fun PublicLinkPanel(node: CellNode, viewModel: PublicLinkViewModel = hiltViewModel(key = "public-link-${node.uuid}")) {
    Column {
        // Read once into a local, so the switch and the text below see the same value and the
        // Enabled branch can smart-cast it.
        val state = viewModel.state
        // Shown on while Creating, and taps are ignored then; from Failed it shows off, and
        // turning it on tries again.
        SettingsSwitchItem(
            title = stringResource(R.string.enable_public_link),
            description = stringResource(R.string.public_link_message),
            checked = state is PublicLinkState.Enabled || state == PublicLinkState.Creating,
            onCheckedChange = { on -> if (state == PublicLinkState.Creating) Unit else if (on) viewModel.createLink(node) else viewModel.deleteLink() }
        )
        when (state) {
            PublicLinkState.Creating -> Text(stringResource(R.string.creating_link))
            is PublicLinkState.Enabled -> Text(state.link.url)
            PublicLinkState.Failed -> Text(stringResource(R.string.error_create_public_link))
            // Nothing extra is shown while the link is off.
            PublicLinkState.Disabled -> Unit
        }
    }
}
