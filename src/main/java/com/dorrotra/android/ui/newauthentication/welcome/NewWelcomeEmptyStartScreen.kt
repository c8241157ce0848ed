package com.dorrotra.android.ui.newauthentication.welcome

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.authentication.login.WireAuthBackgroundLayout

/**
 * The empty authentication background the steps of the new login open over.
 */
@Composable
fun NewWelcomeEmptyStartScreen() {
    WireAuthBackgroundLayout {}
}
