/*
 * Changes which signed-in account the app works for by passing the given id straight to the
 * session-update use case and returning that call's result as is.
 */
package com.dorrotra.android.feature

import com.dorrotra.android.di.ApplicationScope
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import com.dorrotra.kalium.logic.feature.session.DeleteSessionUseCase
import com.dorrotra.kalium.logic.feature.session.GetSessionsUseCase
import com.dorrotra.kalium.logic.feature.session.UpdateCurrentSessionUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Built by constructor injection; the ApplicationScope qualifier selects the app-wide coroutine
 * scope binding rather than any other CoroutineScope.
 */
class AccountSwitchUseCase @Inject constructor(
    private val updateCurrentSession: UpdateCurrentSessionUseCase,
    private val getSessions: GetSessionsUseCase,
    private val getCurrentSession: CurrentSessionUseCase,
    private val deleteSession: DeleteSessionUseCase,
    @ApplicationScope private val coroutineScope: CoroutineScope
) {
    /** Makes the signed-in account [userId] the one the app works for. */
    fun switchTo(userId: QualifiedID) = updateCurrentSession(userId)
}
