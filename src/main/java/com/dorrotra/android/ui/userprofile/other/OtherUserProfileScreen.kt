/*
 * Shows another user's profile from OtherUserProfileScreenViewModel's state and offers the actions
 * that fit the current connection with them. Connect, cancel, accept, ignore and open-conversation
 * go to ConnectionActionButtonViewModelImpl. Block and unblock first pass through a confirmation
 * dialog and then go to the profile view model's onBlockChanged. Until the state exists, only the
 * not-found dialog can be drawn. Failures from either view model appear as a single error line,
 * and the connection view model's failure takes precedence.
 */
package com.dorrotra.android.ui.userprofile.other

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.avatar.UserProfileAvatar
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.button.WireTertiaryButton
import com.dorrotra.android.ui.common.dialogs.UserNotFoundDialogContent
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.connection.ConnectionActionButtonViewModelImpl
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.ConnectionState
import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * Another user's profile: avatar, name, handle, membership and email; the actions of the connection
 * with them (connect, take the request back, accept or ignore theirs; for a connected user, open the
 * one-to-one conversation, made when there is none), and blocking or unblocking them, each confirmed
 * first. A user the account does not know is said not to be found.
 */
@Composable
fun OtherUserProfileScreen(
    navigator: Navigator,
    resultNavigator: ResultBackNavigator<String>,
    viewModel: OtherUserProfileScreenViewModel = hiltViewModel(),
    connectionViewModel: ConnectionActionButtonViewModelImpl = hiltViewModel()
) {
    // Has three states. Null means no dialog, true asks to block and false asks to unblock.
    // ConnectionActions sets it; the dialog's dismiss and confirm reset it to null.
    var blockDialog by remember { mutableStateOf<Boolean?>(null) }
    WireScreen(title = stringResource(R.string.user_profile_screen_title), onNavigateBack = resultNavigator::navigateBack) {
        // Both confirming and dismissing leave the screen, since there is no profile to show.
        if (viewModel.userNotFound) {
            UserNotFoundDialogContent(R.string.label_ok, onConfirmButtonClick = resultNavigator::navigateBack, onDismiss = resultNavigator::navigateBack)
        }
        // Until the first user info arrives, or while the user is unknown, the rest of the content
        // is skipped.
        val state = viewModel.state ?: return@WireScreen
        UserProfileAvatar(state.userAvatarData, size = 96.dp, modifier = Modifier.align(Alignment.CenterHorizontally))
        // A deleted user's name is replaced by a fixed label.
        Text(
            text = if (state.isDeleted) stringResource(R.string.member_name_deleted_label) else state.fullName,
            style = typography().title01,
            color = colorsScheme().onBackground,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(top = dimensions().spacing16x)
        )
        // Each line is dropped when it is absent: an empty handle, a membership with no label
        // resource, or a null email. For example, handle "ana" with no email and no membership
        // label gives the single line "@ana".
        val details = listOfNotNull(
            state.userName.takeIf { it.isNotEmpty() }?.let { "@$it" },
            state.membership.stringResource?.let { stringResource(it) },
            state.email
        )
        details.forEach {
            Text(it, style = typography().body01, color = colorsScheme().secondaryText, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        }
        // A deleted user gets neither connection nor block actions.
        if (!state.isDeleted) {
            ConnectionActions(state.connectionState, connectionViewModel, { navigator.navigate(ConversationScreenDestination(it)) }) { blockDialog = it }
        }
        (connectionViewModel.failureText ?: viewModel.failureText)?.let {
            // Both failureText values are string resource ids. If both are set, only the
            // connection one is shown.
            Text(stringResource(it), style = typography().body01, color = colorsScheme().error, modifier = Modifier.padding(top = dimensions().spacing8x))
        }
        // The dialog's mode comes from blockDialog as set by the button, not from the current
        // connection state.
        blockDialog?.let { block ->
            BlockUserDialog(block, state.fullName, onDismiss = { blockDialog = null }) {
                // The dialog is closed first. The result shows up later through the connection
                // state and failureText.
                blockDialog = null
                viewModel.onBlockChanged(block)
            }
        }
    }
}

/** The buttons for the connection with the user in [connectionState]; [onBlockChange] asks to block (true) or unblock them. */
@Composable
private fun ConnectionActions(
    connectionState: ConnectionState,
    viewModel: ConnectionActionButtonViewModelImpl,
    onOpened: (QualifiedID) -> Unit,
    onBlockChange: (Boolean) -> Unit
) {
    // Top padding for the main button only; the tertiary buttons below are placed without it.
    val modifier = Modifier.padding(top = dimensions().spacing24x)
    when (connectionState) {
        // onOpenConversation hands a QualifiedID to onOpened, and the screen uses it to navigate
        // to ConversationScreenDestination.
        ConnectionState.ACCEPTED ->
            WirePrimaryButton(text = stringResource(R.string.label_open_conversation), onClick = { viewModel.onOpenConversation(onOpened) }, modifier = modifier)
        // A cancelled request can be sent again, just as when there is no connection.
        ConnectionState.NOT_CONNECTED, ConnectionState.CANCELLED ->
            WirePrimaryButton(text = stringResource(R.string.connection_label_connect), onClick = viewModel::onSendConnectionRequest, modifier = modifier)
        ConnectionState.SENT ->
            WirePrimaryButton(text = stringResource(R.string.connection_label_cancel_request), onClick = viewModel::onCancelConnectionRequest, modifier = modifier)
        // IGNORED still offers Accept, so an ignored request can be taken up later. Ignore is
        // offered only while the request is PENDING.
        ConnectionState.PENDING, ConnectionState.IGNORED -> {
            WirePrimaryButton(text = stringResource(R.string.connection_label_accept), onClick = viewModel::onAcceptConnectionRequest, modifier = modifier)
            if (connectionState == ConnectionState.PENDING) {
                WireTertiaryButton(onClick = viewModel::onIgnoreConnectionRequest, text = stringResource(R.string.connection_label_ignore))
            }
        }
        // A blocked user can only be unblocked here, after confirmation.
        ConnectionState.BLOCKED ->
            WirePrimaryButton(text = stringResource(R.string.user_profile_unblock_user), onClick = { onBlockChange(false) }, modifier = modifier)
        // No button is offered while legal-hold consent is missing.
        ConnectionState.MISSING_LEGALHOLD_CONSENT -> Unit
    }
    // Block is offered for ACCEPTED, PENDING and IGNORED. NOT_CONNECTED, CANCELLED, SENT, BLOCKED
    // and MISSING_LEGALHOLD_CONSENT get no block button.
    if (connectionState in setOf(ConnectionState.ACCEPTED, ConnectionState.PENDING, ConnectionState.IGNORED)) {
        WireTertiaryButton(onClick = { onBlockChange(true) }, text = stringResource(R.string.label_block))
    }
}

/** Asks before [name]'s user is blocked ([block]) or unblocked. */
@Composable
private fun BlockUserDialog(block: Boolean, name: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Title, body and confirm label each switch on block. The body takes the user's name as its
    // format argument.
    val title = stringResource(if (block) R.string.block_user_dialog_title else R.string.unblock_user_dialog_title)
    val text = stringResource(if (block) R.string.block_user_dialog_body else R.string.unblock_user_dialog_body, name)
    val confirm = stringResource(if (block) R.string.block_user_dialog_confirm_button else R.string.unblock_user_dialog_confirm_button)
    // Tapping outside and pressing Cancel both call onDismiss; only the confirm button calls
    // onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirm) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.label_cancel)) } }
    )
}
