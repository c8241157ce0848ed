package com.dorrotra.android.ui.home.appLock.forgot

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.datastore.UserDataStoreProvider
import com.dorrotra.android.feature.AccountSwitchUseCase
import com.dorrotra.android.notification.WireNotificationManager
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase
import com.dorrotra.kalium.logic.feature.client.DeleteClientUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveCurrentClientIdUseCase
import com.dorrotra.kalium.logic.feature.session.GetSessionsUseCase
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ForgotLockScreenViewModel @Inject constructor(
    private val coreLogic: CoreLogic,
    private val globalDataStore: GlobalDataStore,
    private val userDataStoreProvider: UserDataStoreProvider,
    private val notificationManager: WireNotificationManager,
    private val getSelf: GetSelfUserUseCase,
    private val isPasswordRequired: IsPasswordRequiredUseCase,
    private val validatePassword: ValidatePasswordUseCase,
    private val observeCurrentClientId: ObserveCurrentClientIdUseCase,
    private val deleteClient: DeleteClientUseCase,
    private val getSessions: GetSessionsUseCase,
    private val observeEstablishedCalls: ObserveEstablishedCallsUseCase,
    private val endCall: EndCallUseCase,
    private val accountSwitch: AccountSwitchUseCase
) : ViewModel()
