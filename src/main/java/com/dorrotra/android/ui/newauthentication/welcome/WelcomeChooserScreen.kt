/*
 * Shows the welcome screen with two buttons. The login button asks loginTypeSelector at tap time
 * whether to open the new or the old login screen, and the second button always opens personal
 * account creation.
 */
package com.dorrotra.android.ui.newauthentication.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.destinations.CreatePersonalAccountOverviewScreenDestination
import com.dorrotra.android.ui.destinations.LoginScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginScreenDestination

/**
 * Where a user chooses to log in, in the login flow [loginTypeSelector] picks, or to create an account.
 */
@Composable
fun WelcomeChooserScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector
) {
    WireScreen(title = stringResource(R.string.enterprise_login_welcome)) {
        // canUseNewLogin is called inside the click lambda, not at composition, so each tap
        // follows whatever it returns at that moment.
        WirePrimaryButton(
            text = stringResource(R.string.label_login),
            onClick = {
                navigator.navigate(if (loginTypeSelector.canUseNewLogin()) NewLoginScreenDestination() else LoginScreenDestination())
            }
        )
        // Goes to account creation whichever login flow is in use.
        WirePrimaryButton(
            text = stringResource(R.string.welcome_button_create_personal_account),
            onClick = { navigator.navigate(CreatePersonalAccountOverviewScreenDestination()) }
        )
    }
}
