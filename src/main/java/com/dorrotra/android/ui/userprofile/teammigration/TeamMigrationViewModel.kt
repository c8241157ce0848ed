package com.dorrotra.android.ui.userprofile.teammigration

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.android.feature.analytics.AnonymousAnalyticsManager
import com.dorrotra.kalium.logic.feature.server.GetTeamUrlUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.migration.MigrateFromPersonalToTeamFailure
import com.dorrotra.kalium.logic.feature.user.migration.MigrateFromPersonalToTeamResult
import com.dorrotra.kalium.logic.feature.user.migration.MigrateFromPersonalToTeamUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The flow's state: the terms accepted, the migration running, the team it made, or why it failed. */
data class TeamMigrationState(
    val isTermsAccepted: Boolean = false,
    val isMigrating: Boolean = false,
    val teamName: String? = null,
    val failure: MigrateFromPersonalToTeamFailure? = null
)

/**
 * The personal account becoming a team, over the four steps that share this view model: the team
 * plan, the team's name, the confirmation (which migrates the account on the backend) and done.
 */
@HiltViewModel
class TeamMigrationViewModel @Inject constructor(
    private val anonymousAnalyticsManager: AnonymousAnalyticsManager,
    private val migrateFromPersonalToTeam: MigrateFromPersonalToTeamUseCase,
    private val observeSelfUser: ObserveSelfUserUseCase,
    private val dataStore: UserDataStore,
    private val getTeamUrl: GetTeamUrlUseCase
) : ViewModel() {
    val teamNameTextState = TextFieldState()

    var state by mutableStateOf(TeamMigrationState())
        private set

    fun onTermsAcceptedChange(accepted: Boolean) {
        state = state.copy(isTermsAccepted = accepted)
    }

    /** Makes the account a team of the name given; [onMigrated] goes on to the last step. */
    fun migrateFromPersonalToTeamAccount(onMigrated: () -> Unit) {
        state = state.copy(isMigrating = true, failure = null)
        viewModelScope.launch {
            state = when (val result = migrateFromPersonalToTeam(teamNameTextState.text.trim().toString())) {
                is MigrateFromPersonalToTeamResult.Success -> state.copy(isMigrating = false, teamName = result.teamName).also { onMigrated() }
                is MigrateFromPersonalToTeamResult.Error -> state.copy(isMigrating = false, failure = result.failure)
            }
        }
    }
}
