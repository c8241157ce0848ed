/*
 * Keeps a state flow for the slow sync and runs the sync in a coroutine on scope. A restart
 * cancels any running job, sets the state to SlowSync, and then sets Live or Failed from the
 * result.
 */
package com.dorrotra.kalium.logic.sync

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.fold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Runs the account's slow sync on [scope]: when first asked, when asked again after it failed, and when restarted. */
internal class SyncManager(private val scope: CoroutineScope, private val slowSync: suspend () -> Either<CoreFailure, Unit>) {
    private val mutableState = MutableStateFlow<SyncState>(SyncState.Waiting)
    val state: StateFlow<SyncState> = mutableState
    private var job: Job? = null

    /**
     * Both methods lock this object, so on the JVM a state check and a restart cannot interleave
     * across threads.
     */
    @Synchronized
    fun startIfNotStarted() {
        // SlowSync and Live are left alone, so repeated callers start no second run, while Waiting
        // or Failed start one.
        if (mutableState.value == SyncState.Waiting || mutableState.value is SyncState.Failed) restart()
    }

    @Synchronized
    fun restart() {
        job?.cancel()
        mutableState.value = SyncState.SlowSync
        job = scope.launch { mutableState.value = slowSync().fold({ SyncState.Failed(it) }, { SyncState.Live }) }
    }
}
