/*
 * Supplies the welcome screen with the signed-in accounts and the backend from the navigation
 * arguments. Both are read once, when the view model is built, and are not refreshed afterwards.
 */
package com.dorrotra.android.ui.authentication.welcome

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.destinations.WelcomeScreenDestination
import com.dorrotra.kalium.logic.data.auth.AccountInfo
import com.dorrotra.kalium.logic.feature.session.GetAllSessionsResult
import com.dorrotra.kalium.logic.feature.session.GetSessionsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The welcome screen's accounts (those signed in already) and the backend it is for. */
@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getSessions: GetSessionsUseCase
) : ViewModel() {
    /**
     * A result other than Success gives an empty list, and sessions failing isValid are dropped.
     * So only valid sessions are listed and counted against MAX_ACCOUNTS.
     */
    val sessions: List<AccountInfo> = (getSessions() as? GetAllSessionsResult.Success)?.sessions.orEmpty().filter { it.isValid() }
    val navArgs: WelcomeNavArgs = WelcomeScreenDestination.argsFrom(savedStateHandle)
}
