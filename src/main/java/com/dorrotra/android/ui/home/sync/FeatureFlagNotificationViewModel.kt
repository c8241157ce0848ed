/*
 * Declares a Hilt view model with four injected dependencies and no members of its own.
 */
package com.dorrotra.android.ui.home.sync

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.feature.DisableAppLockUseCase
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.session.CurrentSessionFlowUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies core logic, the current-session flow, the global data store and the app-lock use
 * case.
 */
@HiltViewModel
class FeatureFlagNotificationViewModel @Inject constructor(
    private val coreLogic: CoreLogic,
    private val currentSessionFlow: CurrentSessionFlowUseCase,
    private val globalDataStore: GlobalDataStore,
    private val disableAppLockUseCase: DisableAppLockUseCase
) : ViewModel()
