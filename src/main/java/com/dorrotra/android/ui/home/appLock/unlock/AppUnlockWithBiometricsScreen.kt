/*
 * Shows the platform biometric prompt once when the screen appears, over a screen whose only
 * action leads to the lock code. On success the view model records the unlock and the screen pops
 * itself. The prompt's negative button, any authentication error and the on-screen button all go
 * through useCode, which replaces this screen with the code entry screen. Back calls
 * navigator.finish instead of popping, so it never reveals what the lock covers.
 */
package com.dorrotra.android.ui.home.appLock.unlock

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.destinations.EnterLockCodeScreenDestination

/**
 * The lock screen where the device can recognise its user: the platform's biometric prompt, and
 * the way to the lock code instead.
 */
@Composable
fun AppUnlockWithBiometricsScreen(
    navigator: Navigator,
    viewModel: AppUnlockWithBiometricsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // useCode pops this screen before pushing the code screen, so the code screen takes its place
    // on the back stack rather than sitting on top of it.
    val useCode = { navigator.navigateBack(); navigator.navigate(EnterLockCodeScreenDestination) }
    BackHandler { navigator.finish() }
    // The effect is keyed on Unit, so the prompt is built and shown once per entry into
    // composition, not on every recomposition. Its callbacks run on the main executor, where
    // navigation happens.
    LaunchedEffect(Unit) {
        BiometricPrompt.Builder(context)
            .setTitle(context.getString(R.string.biometrics_prompt_dialog_title))
            .setSubtitle(context.getString(R.string.biometrics_prompt_dialog_subtitle))
            .setNegativeButton(context.getString(R.string.biometrics_use_passcode_button), context.mainExecutor) { _, _ -> useCode() }
            .build()
            .authenticate(CancellationSignal(), context.mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    viewModel.onAppUnlocked()
                    navigator.navigateBack()
                }

                // Every error code leads to the code screen, whatever its cause.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = useCode()
            })
    }
    WireScreen(title = stringResource(R.string.biometrics_prompt_dialog_title)) {
        WirePrimaryButton(text = stringResource(R.string.biometrics_use_passcode_button), onClick = useCode)
    }
}

/** Whether the device can recognise its user by a strong biometric. */
fun Context.canUnlockWithBiometrics(): Boolean =
    getSystemService(BiometricManager::class.java)
        ?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
