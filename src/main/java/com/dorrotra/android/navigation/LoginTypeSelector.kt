package com.dorrotra.android.navigation

import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject

class LoginTypeSelector @Inject constructor(
    private val coreLogic: CoreLogic,
    private val useNewLoginForDefaultBackend: Boolean
)
