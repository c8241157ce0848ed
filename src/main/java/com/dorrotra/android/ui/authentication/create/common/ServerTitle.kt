package com.dorrotra.android.ui.authentication.create.common

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.dorrotra.kalium.logic.configuration.server.ServerConfig

/**
 * A title naming the backend: [serverTitleText] is a text with one placeholder, filled with the
 * backend's title.
 */
@Composable
fun ServerTitle(
    serverLinks: ServerConfig.Links,
    titleTextStyle: TextStyle,
    textColor: Color,
    @StringRes serverTitleText: Int,
    modifier: Modifier = Modifier
) {
    Text(
        text = stringResource(serverTitleText, serverLinks.title),
        style = titleTextStyle,
        color = textColor,
        modifier = modifier
    )
}
