/*
 * Lists the sections of home as objects, each pairing a title string, an icon and the destination
 * it opens. The companion gathers them in a fixed order and maps a route back to its section, so a
 * screen's route can tell which section is current.
 */
package com.dorrotra.android.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorrotra.android.R
import com.dorrotra.android.ui.destinations.AllConversationsScreenDestination
import com.dorrotra.android.ui.destinations.ArchiveScreenDestination
import com.dorrotra.android.ui.destinations.GlobalCellsScreenDestination
import com.dorrotra.android.ui.destinations.SettingsScreenDestination
import com.dorrotra.android.ui.destinations.VaultScreenDestination
import com.dorrotra.android.ui.destinations.WhatsNewScreenDestination
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/** The sections of home, as its drawer lists them: each with its title, icon and destination. */
sealed class HomeDestination(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val direction: DirectionDestinationSpec
) {
    data object Conversations : HomeDestination(R.string.conversations_screen_title, R.drawable.ic_conversation, AllConversationsScreenDestination)
    data object Archive : HomeDestination(R.string.archive_screen_title, R.drawable.ic_archive, ArchiveScreenDestination)
    data object Cells : HomeDestination(R.string.cells_screen_title, R.drawable.ic_folder, GlobalCellsScreenDestination)
    data object Vault : HomeDestination(R.string.vault_screen_title, R.drawable.ic_vault, VaultScreenDestination)
    data object Settings : HomeDestination(R.string.settings_screen_title, R.drawable.ic_settings, SettingsScreenDestination)
    data object WhatsNew : HomeDestination(R.string.whats_new_screen_title, R.drawable.ic_info, WhatsNewScreenDestination)

    /**
     * fromRoute compares routes exactly and searches values first to last. The archive screen's
     * route gives Archive. A null route, or the route of a screen outside these six, matches
     * nothing and gives Conversations.
     */
    companion object {
        /**
         * A getter, so the list is built anew on each read; its order is the order in which the
         * drawer and fromRoute see the sections.
         */
        val values: List<HomeDestination> get() = listOf(Conversations, Archive, Cells, Vault, Settings, WhatsNew)

        /** The section whose screen has [route]; conversations for a route of none. */
        fun fromRoute(route: String?): HomeDestination = values.firstOrNull { it.direction.route == route } ?: Conversations
    }
}
