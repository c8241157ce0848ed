package com.dorrotra.android.ui.newauthentication.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography

/**
 * The card the steps of the new login are shown in: a "Back" button where there is a step to go
 * back to, the step's header, then its content.
 */
@Composable
fun NewLoginContainer(
    canNavigateBack: Boolean,
    onBackClicked: () -> Unit,
    header: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Surface(
        color = colorsScheme().surface,
        contentColor = colorsScheme().onSurface,
        shape = RoundedCornerShape(dimensions().spacing16x),
        modifier = modifier.fillMaxWidth().padding(dimensions().spacing16x)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensions().spacing8x),
            modifier = Modifier.padding(dimensions().spacing16x)
        ) {
            if (canNavigateBack) {
                TextButton(onClick = onBackClicked) {
                    Text(text = stringResource(R.string.content_description_back_button), color = colorsScheme().primary)
                }
            }
            header()
            content()
        }
    }
}

/**
 * The header of a step of the new login: its title, then what [content] adds; with
 * [showSnackBarHost], a place below for the step's short messages.
 */
@Composable
fun NewLoginHeader(
    title: String = stringResource(R.string.enterprise_login_welcome),
    showSnackBarHost: Boolean = false,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensions().spacing8x)) {
        Text(
            text = title,
            style = typography().title01,
            color = colorsScheme().onSurface,
            modifier = Modifier.semantics { heading() }
        )
        content()
        if (showSnackBarHost) SnackbarHost(hostState = remember { SnackbarHostState() })
    }
}

/** The line under a step's title that says what to do. */
@Composable
fun NewLoginSubtitle(text: String) {
    Text(text = text, style = typography().body01, color = colorsScheme().secondaryText)
}
