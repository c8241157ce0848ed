package com.dorrotra.android.util.deeplink

import com.dorrotra.android.feature.AccountSwitchUseCase
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import javax.inject.Inject

class DeepLinkProcessor @Inject constructor(
    private val accountSwitch: AccountSwitchUseCase,
    private val currentSession: CurrentSessionUseCase,
    private val coreLogic: CoreLogic
)
