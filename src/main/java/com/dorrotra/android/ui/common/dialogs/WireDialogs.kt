package com.dorrotra.android.ui.common.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.authentication.login.DomainClaimedByOrg
import com.dorrotra.android.ui.common.visbility.VisibilityState
import com.dorrotra.kalium.logic.configuration.server.ServerConfig

/** A dialog of [title] and [text] with a confirm button and, when [dismissText] is given, a dismiss button. */
@Composable
private fun WireDialog(title: String, text: @Composable () -> Unit, confirmText: String, onConfirm: () -> Unit, onDismiss: () -> Unit, dismissText: String? = null) =
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = text,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = dismissText?.let { { TextButton(onClick = onDismiss) { Text(it) } } }
    )

/** The addresses of the backend [serverConfig] names, to confirm before the app uses it. */
@Composable
fun CustomServerDetailsDialog(serverConfig: ServerConfig.Links, onConfirm: () -> Unit, onDismiss: () -> Unit) = WireDialog(
    title = stringResource(R.string.custom_backend_dialog_title),
    text = {
        Column {
            Text(stringResource(R.string.custom_backend_dialog_body))
            listOf(
                R.string.custom_backend_dialog_body_backend_name to serverConfig.title,
                R.string.custom_backend_dialog_body_backend_api to serverConfig.api,
                R.string.custom_backend_dialog_body_backend_websocket to serverConfig.webSocket,
                R.string.custom_backend_dialog_body_backend_accounts to serverConfig.accounts,
                R.string.custom_backend_dialog_body_backend_blacklist to serverConfig.blackList,
                R.string.custom_backend_dialog_body_backend_teams to serverConfig.teams,
                R.string.custom_backend_dialog_body_backend_website to serverConfig.website
            ).forEach { (label, value) -> Text("${stringResource(label)}: $value") }
        }
    },
    confirmText = stringResource(R.string.label_proceed), onConfirm = onConfirm, onDismiss = onDismiss, dismissText = stringResource(R.string.label_cancel)
)

/** The backend's details could not be fetched without a network: try again, or change the server. */
@Composable
fun CustomServerNoNetworkDialog(onDismiss: () -> Unit, onEditServer: () -> Unit) = WireDialog(
    title = stringResource(R.string.custom_backend_error_title),
    text = { Text(stringResource(R.string.custom_backend_error_no_internet_connection_body)) },
    confirmText = stringResource(R.string.custom_backend_error_no_internet_connection_try_again), onConfirm = onEditServer, onDismiss = onDismiss,
    dismissText = stringResource(R.string.label_cancel)
)

/** What the claimed-domain dialog says: the email is in use, as its domain belongs to an organisation. */
@Composable
fun Content() = Text(stringResource(R.string.claimed_domain_email_already_in_use_dialog_description))

/** Shown while [dialogState] is visible with a [DomainClaimedByOrg.Claimed] domain: another email must be used. */
@Composable
fun EmailAlreadyInUseClaimedDomainDialog(dialogState: VisibilityState<DomainClaimedByOrg>, onConfirm: () -> Unit) {
    val claimed = dialogState.data as? DomainClaimedByOrg.Claimed
    if (!dialogState.isVisible || claimed == null) return
    WireDialog(
        title = stringResource(R.string.claimed_domain_email_already_in_use_dialog_title, claimed.domain), text = { Content() },
        confirmText = stringResource(R.string.claimed_domain_change_email_label), onConfirm = onConfirm, onDismiss = onConfirm
    )
}

/** The device holds as many accounts as it may: one must be logged out first. */
@Composable
fun MaxAccountAllowedDialogContent(@StringRes confirmButtonTextRes: Int, onConfirmButtonClick: () -> Unit, onDismiss: () -> Unit) = WireDialog(
    title = pluralStringResource(R.plurals.max_account_reached_dialog_title, MAX_ACCOUNTS, MAX_ACCOUNTS),
    text = { Text(pluralStringResource(R.plurals.max_account_reached_dialog_message, MAX_ACCOUNTS, MAX_ACCOUNTS)) },
    confirmText = stringResource(confirmButtonTextRes), onConfirm = onConfirmButtonClick, onDismiss = onDismiss
)

/** The user looked for is not known. */
@Composable
fun UserNotFoundDialogContent(@StringRes confirmButtonTextRes: Int, onConfirmButtonClick: () -> Unit, onDismiss: () -> Unit) = WireDialog(
    title = stringResource(R.string.connection_label_user_not_found_warning_title),
    text = { Text(stringResource(R.string.connection_label_user_not_found_warning_description)) },
    confirmText = stringResource(confirmButtonTextRes), onConfirm = onConfirmButtonClick, onDismiss = onDismiss
)

/** The most accounts the device holds signed in at a time. */
const val MAX_ACCOUNTS = 3
