/*
 * Draws the heading for the password login step: a server title only for on-premises links, then a
 * password subtitle that is always shown. Being a ColumnScope extension, it must run inside a
 * Column, which stacks the two vertically.
 */
package com.dorrotra.android.ui.newauthentication.login.password

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dorrotra.android.R
import com.dorrotra.android.ui.authentication.create.common.ServerTitle
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.newauthentication.login.NewLoginSubtitle
import com.dorrotra.kalium.logic.configuration.server.ServerConfig

@Composable
fun ColumnScope.LoginPasswordHeader(serverConfig: ServerConfig.Links) {
    // Only on-premises links get this title, built from the server links and the on-prem welcome
    // string; its 24x bottom padding separates it from the subtitle.
    if (serverConfig.isOnPremises) {
        ServerTitle(
            serverLinks = serverConfig,
            titleTextStyle = typography().title01,
            textColor = colorsScheme().onSurface,
            serverTitleText = R.string.enterprise_login_on_prem_welcome_title,
            modifier = Modifier.padding(bottom = dimensions().spacing24x)
        )
    }
    // This runs whether or not the branch above did, so for other servers the subtitle is the
    // whole header.
    NewLoginSubtitle(stringResource(id = R.string.enterprise_login_password_title))
}
