/*
 * Draws user search results as rows that all use SearchResultRow: avatar, name with the query
 * marked, a details line and an optional trailing slot. The internal item decides which Clickable
 * the whole row uses and, in CHECK mode, puts a check box in the slot. The external item has no
 * trailing slot and always uses its tap action.
 */
package com.dorrotra.android.ui.home.conversations.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.model.Clickable
import com.dorrotra.android.model.ItemActionType
import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.android.ui.common.avatar.UserProfileAvatar
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.conversationslist.model.Membership
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.ConnectionState

/**
 * A user the self user is connected with, as a search result: avatar, [name] with the
 * [searchQuery] marked, [label] and membership. With [ItemActionType.CHECK] a check box picks them
 * ([trailingIconClickable]); else a tap ([state]) opens them.
 */
@Composable
fun InternalContactSearchResultItem(
    userAvatarData: UserAvatarData,
    name: String,
    label: String,
    membership: Membership,
    connectionLabel: String,
    tag: ConnectionState,
    state: Clickable,
    enabled: Boolean = true,
    trailingIconClickable: Clickable = Clickable(),
    addIconType: ItemActionType = ItemActionType.CLICK,
    searchQuery: String = "",
    isChecked: Boolean = false
) {
    // In CHECK mode a tap anywhere on the row runs trailingIconClickable, the same action as the
    // check box, so the row and the box pick alike; in other modes the row runs state.
    SearchResultRow(userAvatarData, name, label, membership, connectionLabel, searchQuery, if (addIconType == ItemActionType.CHECK) trailingIconClickable else state) {
        if (addIconType == ItemActionType.CHECK) {
            // The box ignores its new checked value and just runs the action, so isChecked changes
            // only when the caller passes a new value. enabled applies to the box and not to the
            // row.
            Checkbox(checked = isChecked, enabled = enabled, onCheckedChange = { trailingIconClickable.onClick() })
        }
    }
}

/** A user the self user is not connected with ([tag]), as a search result; a tap ([state]) opens [otherUserId]'s profile. */
@Composable
fun ExternalContactSearchResultItem(
    userAvatarData: UserAvatarData,
    otherUserId: QualifiedID,
    name: String,
    label: String,
    membership: Membership,
    connectionLabel: String,
    tag: ConnectionState,
    state: Clickable,
    searchQuery: String = ""
) {
    // With trailing set to null, nothing is drawn after the text column.
    SearchResultRow(userAvatarData, name, label, membership, connectionLabel, searchQuery, state, trailing = null)
}

@Composable
private fun SearchResultRow(
    userAvatarData: UserAvatarData,
    name: String,
    label: String,
    membership: Membership,
    connectionLabel: String,
    searchQuery: String,
    clickable: Clickable,
    trailing: (@Composable () -> Unit)?
) {
    // The row's click follows the Clickable's enabled flag, and the padding comes after clickable,
    // so the padded area is also tappable.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = clickable.enabled, onClick = clickable.onClick)
            .padding(horizontal = dimensions().spacing16x, vertical = dimensions().spacing8x)
    ) {
        UserProfileAvatar(userAvatarData, modifier = Modifier.padding(end = dimensions().spacing12x))
        // weight(1f) gives the text column whatever width the avatar and the trailing slot leave,
        // so a long name gets an ellipsis instead of pushing the check box out of view.
        Column(modifier = Modifier.weight(1f)) {
            HighlightName(name = name, searchQuery = searchQuery)
            // An empty label or connectionLabel, or a membership without a string resource, is
            // dropped. For example, label "@anna" with neither of the others gives "@anna", and
            // adding a membership text M gives "@anna · M".
            val details = listOfNotNull(label.ifEmpty { null }, membership.stringResource?.let { stringResource(it) }, connectionLabel.ifEmpty { null })
            // When all three details are missing, the second line is not drawn.
            if (details.isNotEmpty()) {
                Text(details.joinToString(" · "), style = typography().subline01, color = colorsScheme().secondaryText)
            }
        }
        trailing?.invoke()
    }
}
