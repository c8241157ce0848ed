package com.dorrotra.android.ui.migration

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dorrotra.android.migration.MigrationManager
import com.dorrotra.android.migration.MigrationStep
import com.dorrotra.android.ui.destinations.MigrationScreenDestination
import com.dorrotra.android.workmanager.worker.MigrationWorker
import com.dorrotra.android.workmanager.worker.SingleUserMigrationWorker
import com.dorrotra.android.workmanager.worker.enqueueMigrationWorker
import com.dorrotra.android.workmanager.worker.enqueueSingleUserMigrationWorker
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Where the migration the screen shows is. */
sealed interface MigrationState {
    /** Running: at [step], [done] of [steps] steps done; no step before the first is told. */
    data class InProgress(val step: MigrationStep? = null, val done: Int = 0, val steps: Int = 0) : MigrationState
    data object Failed : MigrationState
    /** Over: on to the signed-in [account]'s destination when there is one, else to sign in. */
    data class Finished(val account: QualifiedID?) : MigrationState
}

/**
 * Runs the migration of the old app's data (of the account its arguments name, else all of it) in
 * its worker, unless it runs already, and follows its progress.
 */
@HiltViewModel
class MigrationViewModel @Inject constructor(
    private val getCurrentSession: CurrentSessionUseCase,
    private val workManager: WorkManager,
    private val savedStateHandle: SavedStateHandle,
    private val migrationManager: MigrationManager
) : ViewModel() {

    var state: MigrationState by mutableStateOf(MigrationState.InProgress())
        private set

    init {
        val userId = MigrationScreenDestination.argsFrom(savedStateHandle).userId
        val work = if (userId != null) {
            workManager.enqueueSingleUserMigrationWorker(userId)
            SingleUserMigrationWorker.uniqueName(userId)
        } else {
            if (migrationManager.isMigrationRequired()) workManager.enqueueMigrationWorker()
            MigrationWorker.NAME
        }
        viewModelScope.launch {
            workManager.getWorkInfosForUniqueWorkFlow(work).collect { infos -> state = stateOf(infos.lastOrNull()) }
        }
    }

    private fun stateOf(work: WorkInfo?): MigrationState = when (work?.state) {
        null, WorkInfo.State.SUCCEEDED -> finished()
        WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> MigrationState.Failed
        else -> work.progress.getString(MigrationWorker.STEP)?.let {
            MigrationState.InProgress(
                MigrationStep.valueOf(it), work.progress.getInt(MigrationWorker.DONE, 0), work.progress.getInt(MigrationWorker.STEPS, 0)
            )
        } ?: MigrationState.InProgress()
    }

    private fun finished() = MigrationState.Finished((getCurrentSession() as? CurrentSessionResult.Success)?.accountInfo?.userId)

    /** Goes on after a failed migration with what it carried over. */
    fun skipFailedMigration() {
        state = finished()
    }
}
