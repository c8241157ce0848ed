package com.dorrotra.android.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** What shows while the app sets up an account: a spinner over the [message] (by default, wait until synchronised). */
@Composable
fun SettingUpWireScreenContent(
    message: String = stringResource(R.string.label_wait_until_synchronised),
    isLoading: Boolean = true
) {
    Box(modifier = Modifier.background(colorsScheme().background)) {
        EmptyStateContent(
            title = null,
            description = message,
            top = { AnimatedVisibility(visible = isLoading, content = `ComposableSingletons$SettingUpWireScreenContentKt`.lambda_1) }
        )
    }
}
