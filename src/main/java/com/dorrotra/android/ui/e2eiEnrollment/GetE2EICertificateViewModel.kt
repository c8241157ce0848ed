package com.dorrotra.android.ui.e2eiEnrollment

import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GetE2EICertificateViewModel @Inject constructor(
    private val coreLogic: CoreLogic,
    private val currentSession: CurrentSessionUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel()
