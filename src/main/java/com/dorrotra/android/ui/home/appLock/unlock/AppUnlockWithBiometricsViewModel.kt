/*
 * Passes a successful biometric unlock on to LockCodeTimeManager. The biometric screen calls it
 * just before popping itself.
 */
package com.dorrotra.android.ui.home.appLock.unlock

import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.appLock.LockCodeTimeManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppUnlockWithBiometricsViewModel @Inject constructor(
    private val lockCodeTimeManager: LockCodeTimeManager
) : ViewModel() {
    /** The platform's biometric prompt recognised the user. */
    fun onAppUnlocked() = lockCodeTimeManager.appUnlocked()
}
