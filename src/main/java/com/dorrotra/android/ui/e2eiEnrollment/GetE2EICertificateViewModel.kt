/*
 * Holds the enrolment state that the screen reads and runs the enrolment when asked.
 * getCertificate resolves the current session, marks the state Loading, runs enrollE2EI for that
 * session's user on the IO dispatcher, then stores Certified or Failed depending on the result.
 * E2EICertificateState lists the four states the screen can draw.
 */
package com.dorrotra.android.ui.e2eiEnrollment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.e2ei.E2EICertificate
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Gets the current account's client an end-to-end identity certificate. */
@HiltViewModel
class GetE2EICertificateViewModel @Inject constructor(
    private val coreLogic: CoreLogic,
    private val currentSession: CurrentSessionUseCase,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /**
     * Compose state, so each assignment recomposes readers. Only this class can write it, and it
     * starts as NotRequested.
     */
    var state by mutableStateOf<E2EICertificateState>(E2EICertificateState.NotRequested)
        private set

    fun getCertificate() {
        // Without a successful session, the call returns and the state stays as it was.
        val session = currentSession() as? CurrentSessionResult.Success ?: return
        // Set before the coroutine starts, so the screen disables its button at once.
        state = E2EICertificateState.Loading
        viewModelScope.launch {
            val result = withContext(dispatcherProvider.io()) { coreLogic.getSessionScope(session.accountInfo.userId).enrollE2EI() }
            // Either.Right carries the certificate. Either.Left discards the error value, so the
            // screen only learns that the attempt failed.
            state = when (result) {
                is Either.Right -> E2EICertificateState.Certified(result.value)
                is Either.Left -> E2EICertificateState.Failed
            }
        }
    }
}

/**
 * NotRequested, then Loading, then Certified or Failed. Failed shows the retry button again.
 */
sealed interface E2EICertificateState {
    data object NotRequested : E2EICertificateState
    data object Loading : E2EICertificateState
    data class Certified(val certificate: E2EICertificate) : E2EICertificateState
    data object Failed : E2EICertificateState
}
