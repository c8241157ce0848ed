/*
 * Each value is a composable lambda that renders one login or account dialog with fixed arguments
 * and empty callbacks, so it draws without any view model or navigation.
 */
package com.dorrotra.android.ui.common.dialogs

import androidx.compose.runtime.Composable
import com.dorrotra.android.R
import com.dorrotra.android.ui.authentication.login.DomainClaimedByOrg
import com.dorrotra.android.ui.common.visbility.VisibilityState
import com.dorrotra.kalium.logic.configuration.server.ServerConfig

/**
 * Passing ServerConfig.DEFAULT makes the dialog show the default server's details.
 */
internal val customServerDetailsDialogPreview: @Composable () -> Unit =
    { CustomServerDetailsDialog(serverConfig = ServerConfig.DEFAULT, onConfirm = {}, onDismiss = {}) }

internal val customServerNoNetworkDialogPreview: @Composable () -> Unit =
    { CustomServerNoNetworkDialog(onDismiss = {}, onEditServer = {}) }

internal val emailAlreadyInUseContentPreview: @Composable () -> Unit =
    { Content() }

/**
 * The state starts visible and carries a Claimed domain, so the dialog renders at once with that
 * domain.
 */
internal val emailAlreadyInUseDialogPreview: @Composable () -> Unit =
    { EmailAlreadyInUseClaimedDomainDialog(dialogState = VisibilityState(
        isVisible = true,
        data = DomainClaimedByOrg.Claimed(domain = "domain.com")
    ), onConfirm = {}) }

/**
 * Renders the content composable directly, with label_ok as the confirm text.
 */
internal val maxAccountsReachedDialogPreview: @Composable () -> Unit =
    { MaxAccountAllowedDialogContent(confirmButtonTextRes = R.string.label_ok, onConfirmButtonClick = {}, onDismiss = {}) }

internal val userNotFoundDialogPreview: @Composable () -> Unit =
    { UserNotFoundDialogContent(confirmButtonTextRes = R.string.label_ok, onConfirmButtonClick = {}, onDismiss = {}) }
