package com.dorrotra.android.ui.home.vault

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun VaultScreen() {
    WireScreen(
        title = stringResource(R.string.vault_screen_title)
    )
}
