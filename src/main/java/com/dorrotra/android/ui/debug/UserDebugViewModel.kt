package com.dorrotra.android.ui.debug

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.util.LogFileWriter
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.client.ObserveCurrentClientIdUseCase
import com.dorrotra.kalium.logic.feature.debug.ChangeProfilingUseCase
import com.dorrotra.kalium.logic.feature.debug.ObserveDatabaseLoggerStateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserDebugViewModel @Inject constructor(
    private val currentAccount: QualifiedID,
    private val logFileWriter: LogFileWriter,
    private val currentClientIdUseCase: ObserveCurrentClientIdUseCase,
    private val globalDataStore: GlobalDataStore,
    private val changeProfilingUseCase: ChangeProfilingUseCase,
    private val observeDatabaseLoggerStateUseCase: ObserveDatabaseLoggerStateUseCase
) : ViewModel()
