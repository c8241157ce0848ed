package com.dorrotra.android.ui.home.vault

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.EmptyStateContent

/** Home's vault: a plain section page with its title and what it holds (nothing yet). */
@Composable
fun VaultScreen() {
    EmptyStateContent(stringResource(R.string.vault_screen_title), stringResource(R.string.vault_screen_empty_state), R.drawable.ic_vault)
}
