/*
 * Makes the account that a call screen was opened for the current account before the screen works
 * with the call.
 */
package com.dorrotra.android.ui.calling

import androidx.lifecycle.ViewModel
import com.dorrotra.android.di.ObserveScreenshotCensoringConfigUseCaseProvider
import com.dorrotra.android.feature.AccountSwitchUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CallActivityViewModel @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val currentSession: CurrentSessionUseCase,
    private val observeScreenshotCensoringConfigUseCaseProviderFactory: ObserveScreenshotCensoringConfigUseCaseProvider.Factory,
    private val accountSwitch: AccountSwitchUseCase
) : ViewModel() {

    /** A call screen works for the account of its call: that account becomes the current one. */
    fun switchAccountIfNeeded(userId: QualifiedID) {
        // If there is no current session, or the lookup does not succeed, current is null.
        val current = (currentSession() as? CurrentSessionResult.Success)?.accountInfo?.userId
        // A null current never equals the non-null userId, so in that case the switch is
        // requested. Matching ids skip it, so reopening a call screen for the account already
        // current switches nothing.
        if (current != userId) accountSwitch.switchTo(userId)
    }
}
