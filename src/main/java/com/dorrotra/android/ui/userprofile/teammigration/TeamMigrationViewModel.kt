package com.dorrotra.android.ui.userprofile.teammigration

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.android.feature.analytics.AnonymousAnalyticsManager
import com.dorrotra.kalium.logic.feature.server.GetTeamUrlUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.migration.MigrateFromPersonalToTeamUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TeamMigrationViewModel @Inject constructor(
    private val anonymousAnalyticsManager: AnonymousAnalyticsManager,
    private val migrateFromPersonalToTeam: MigrateFromPersonalToTeamUseCase,
    private val observeSelfUser: ObserveSelfUserUseCase,
    private val dataStore: UserDataStore,
    private val getTeamUrl: GetTeamUrlUseCase
) : ViewModel()
