/*
 * Builds the debug page's state by combining the current client id flow with the global logging
 * flag. It turns the switch and the delete row into log writer and data store calls. The state
 * flow is shared eagerly in viewModelScope, so collection starts when the view model is created
 * and lasts until it is cleared.
 */
package com.dorrotra.android.ui.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.util.LogFileWriter
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.client.ObserveCurrentClientIdUseCase
import com.dorrotra.kalium.logic.feature.debug.ChangeProfilingUseCase
import com.dorrotra.kalium.logic.feature.debug.ObserveDatabaseLoggerStateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The debug page of the account: this device's client id, the logging switch and the log file. */
@HiltViewModel
class UserDebugViewModel @Inject constructor(
    private val currentAccount: QualifiedID,
    private val logFileWriter: LogFileWriter,
    private val currentClientIdUseCase: ObserveCurrentClientIdUseCase,
    private val globalDataStore: GlobalDataStore,
    private val changeProfilingUseCase: ChangeProfilingUseCase,
    private val observeDatabaseLoggerStateUseCase: ObserveDatabaseLoggerStateUseCase
) : ViewModel() {

    /**
     * combine emits only after both flows have emitted. Until then the initial value has no client
     * id, logging off and the active log file path. The path is read again on each emission, so a
     * new active file shows up with the next one.
     */
    val state: StateFlow<UserDebugState> =
        combine(currentClientIdUseCase(), globalDataStore.isLoggingEnabled()) { clientId, logging ->
            UserDebugState(clientId?.value, logging, logFileWriter.activeLoggingFile.path)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, UserDebugState(logFilePath = logFileWriter.activeLoggingFile.path))

    /**
     * Two steps run in order: the flag is stored first, then the writer is started or stopped.
     */
    fun setLoggingEnabled(enabled: Boolean) {
        globalDataStore.setLoggingEnabled(enabled)
        // The writer follows the switch at once. The switch in state changes only when the data
        // store flow emits the new flag.
        if (enabled) logFileWriter.start() else logFileWriter.stop()
    }

    /**
     * Returns whatever deleteAllLogFiles returns, after also storing logging as off. That makes
     * the switch read off on the next emission.
     */
    fun deleteLogs() = logFileWriter.deleteAllLogFiles().also { globalDataStore.setLoggingEnabled(false) }
}

/**
 * The defaults let the view model build its initial state from the log file path alone.
 */
data class UserDebugState(val clientId: String? = null, val isLoggingEnabled: Boolean = false, val logFilePath: String = "")
