package com.dorrotra.android.ui.authentication.devices.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.feature.AccountSwitchUseCase
import com.dorrotra.kalium.logic.data.logout.LogoutReason
import com.dorrotra.kalium.logic.feature.auth.LogoutUseCase
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import com.dorrotra.kalium.logic.feature.session.DeleteSessionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Ends the current account's session on this device: logged out, its data deleted, the account forgotten here. */
@HiltViewModel
class ClearSessionViewModel @Inject constructor(
    private val currentSession: CurrentSessionUseCase,
    private val deleteSession: DeleteSessionUseCase,
    private val switchAccount: AccountSwitchUseCase,
    private val logout: LogoutUseCase
) : ViewModel() {

    /** Clears the session; [onCleared] then leaves for the login. */
    fun clearSession(onCleared: () -> Unit) {
        viewModelScope.launch {
            val session = currentSession()
            logout(LogoutReason.SELF_HARD_LOGOUT)
            if (session is CurrentSessionResult.Success) deleteSession(session.accountInfo.userId)
            onCleared()
        }
    }
}
