package com.dorrotra.android.ui.home.appLock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.destinations.AppUnlockWithBiometricsScreenDestination
import com.dorrotra.android.ui.destinations.EnterLockCodeScreenDestination
import com.dorrotra.android.ui.home.appLock.unlock.canUnlockWithBiometrics

/** While the app is locked, its screens are behind the lock screen: biometrics where the device has them, else the code. */
@Composable
fun AppLockGate(lockCodeTimeManager: LockCodeTimeManager, navigator: Navigator) {
    val isLocked by lockCodeTimeManager.isAppLocked().collectAsStateWithLifecycle()
    val context = LocalContext.current
    LaunchedEffect(isLocked) {
        if (isLocked) {
            navigator.navigate(
                if (context.canUnlockWithBiometrics()) AppUnlockWithBiometricsScreenDestination else EnterLockCodeScreenDestination
            )
        }
    }
}
