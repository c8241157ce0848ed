package com.dorrotra.android.ui.newauthentication.login.password

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.login.LoginNavArgs
import com.dorrotra.android.ui.authentication.login.WireAuthBackgroundLayout
import com.dorrotra.android.ui.authentication.login.email.LoginEmailViewModel
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.newauthentication.login.NewLoginContainer
import com.dorrotra.android.ui.newauthentication.login.NewLoginHeader
import com.dorrotra.kalium.logic.configuration.server.ServerConfig

/**
 * The password step of the new login, for the user identifier the first step took.
 */
@Composable
fun NewLoginPasswordScreen(
    navigator: Navigator,
    navArgs: LoginNavArgs,
    loginEmailViewModel: LoginEmailViewModel = hiltViewModel()
) {
    WireAuthBackgroundLayout {
        Box(modifier = Modifier.align(Alignment.Center)) {
            NewLoginContainer(
                canNavigateBack = true,
                onBackClicked = navigator::navigateBack,
                header = {
                    NewLoginHeader {
                        LoginPasswordHeader(navArgs.loginPasswordPath?.customServerConfig ?: ServerConfig.DEFAULT)
                    }
                }
            ) {
                navArgs.userHandle?.let {
                    Text(text = it.userIdentifier, style = typography().body01, color = colorsScheme().onSurface)
                }
            }
        }
    }
}
