/*
 * Two dialogs that home lays over its content. The welcome dialog sends every way out to the one
 * dismissDialog callback: its button, a tap outside and back. The usage dialog reads and answers
 * through its view model, so home only decides which of the two is composed.
 */
package com.dorrotra.android.ui.home

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.ui.analytics.AnalyticsUsageViewModel

/** Home's welcome to an account the first time it opens on this device. */
@Composable
fun WelcomeNewUserDialog(dismissDialog: () -> Unit) {
    val title = stringResource(R.string.enterprise_login_welcome)
    val text = stringResource(R.string.welcome_new_user_dialog_text)
    val confirm = stringResource(R.string.label_get_started)
    AlertDialog(
        onDismissRequest = dismissDialog,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = dismissDialog) { Text(confirm) } }
    )
}

/** Asks whether the account shares anonymous usage data, when [AnalyticsUsageViewModel] says to. */
@Composable
fun AnalyticsUsageDialog(viewModel: AnalyticsUsageViewModel = hiltViewModel()) {
    // Returns before any dialog is built, so the dialog disappears on the recomposition after the
    // view model stops asking for it.
    if (!viewModel.shouldDisplayDialog) return
    val title = stringResource(R.string.analytics_usage_dialog_title)
    val text = stringResource(R.string.analytics_usage_dialog_text)
    val agree = stringResource(R.string.analytics_usage_dialog_button_agree)
    val decline = stringResource(R.string.analytics_usage_dialog_button_decline)
    // Dismissing by back or a tap outside counts as a decline, the same as the decline button.
    AlertDialog(
        onDismissRequest = { viewModel.answer(false) },
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = { viewModel.answer(true) }) { Text(agree) } },
        dismissButton = { TextButton(onClick = { viewModel.answer(false) }) { Text(decline) } }
    )
}
