package com.dorrotra.android.ui.home.appLock.set

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.feature.ObserveAppLockConfigUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.applock.MarkTeamAppLockStatusAsNotifiedUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import com.dorrotra.kalium.logic.feature.featureConfig.ObserveIsAppLockEditableUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SetLockScreenViewModel @Inject constructor(
    private val validatePassword: ValidatePasswordUseCase,
    private val globalDataStore: GlobalDataStore,
    private val dispatchers: DispatcherProvider,
    private val observeAppLockConfig: ObserveAppLockConfigUseCase,
    private val observeIsAppLockEditable: ObserveIsAppLockEditableUseCase,
    private val markTeamAppLockStatusAsNotified: MarkTeamAppLockStatusAsNotifiedUseCase
) : ViewModel()
