/*
 * Holds three fixed composable lambdas that render contact search result rows from hard-coded
 * sample data. Each is a val on a singleton object, so it is built once on first access and then
 * reused. The first two render the same internal row and differ only in addIconType, CHECK versus
 * CLICK. The third renders the external row variant, which also takes a qualified user id and a
 * NOT_CONNECTED tag.
 */
package com.dorrotra.android.ui.home.conversations.search

import androidx.compose.runtime.Composable
import com.dorrotra.android.model.Clickable
import com.dorrotra.android.model.ItemActionType
import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.android.ui.home.conversationslist.model.Membership
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.ConnectionState

object `ComposableSingletons$InternalContactSearchResultItemKt` {

    /**
     * A disabled row with an accepted connection and an empty connection label. Its click handlers
     * do nothing, so only its appearance is exercised.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_1: @Composable () -> Unit = {
        InternalContactSearchResultItem(
            userAvatarData = UserAvatarData(),
            name = "John Doe",
            label = "label",
            membership = Membership.None,
            connectionLabel = "",
            tag = ConnectionState.ACCEPTED,
            state = Clickable(onClick = {}),
            enabled = false,
            trailingIconClickable = Clickable(onClick = {}),
            addIconType = ItemActionType.CHECK
        )
    }

    @Suppress("ktlint:standard:property-naming")
    internal val lambda_2: @Composable () -> Unit = {
        InternalContactSearchResultItem(
            userAvatarData = UserAvatarData(),
            name = "John Doe",
            label = "label",
            membership = Membership.None,
            connectionLabel = "",
            tag = ConnectionState.ACCEPTED,
            state = Clickable(onClick = {}),
            enabled = false,
            trailingIconClickable = Clickable(onClick = {}),
            addIconType = ItemActionType.CLICK
        )
    }

    /**
     * The only lambda here that passes otherUserId, which is built from literal id and domain
     * strings.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_3: @Composable () -> Unit = {
        ExternalContactSearchResultItem(
            userAvatarData = UserAvatarData(),
            otherUserId = QualifiedID("id", "domain"),
            name = "John Doe",
            label = "label",
            membership = Membership.None,
            connectionLabel = "",
            tag = ConnectionState.NOT_CONNECTED,
            state = Clickable(onClick = {})
        )
    }
}
