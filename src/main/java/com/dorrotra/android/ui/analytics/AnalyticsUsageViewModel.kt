package com.dorrotra.android.ui.analytics

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.kalium.logic.feature.user.SelfServerConfigUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AnalyticsUsageViewModel @Inject constructor(
    private val analyticsEnabled: AnalyticsConfiguration,
    private val dataStore: UserDataStore,
    private val selfServerConfigUseCase: SelfServerConfigUseCase
) : ViewModel()
