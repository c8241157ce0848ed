package com.dorrotra.android.ui.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.android.migration.userDatabase.ShouldTriggerMigrationForUserUserCase
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.client.NeedsToRegisterClientUseCase
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldStateForSelfUserUseCase
import com.dorrotra.kalium.logic.feature.personaltoteamaccount.CanMigrateFromPersonalToTeamUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val globalDataStore: GlobalDataStore,
    private val dataStore: UserDataStore,
    private val observeSelfUserUseCase: ObserveSelfUserUseCase,
    private val needsToRegisterClientUseCase: NeedsToRegisterClientUseCase,
    private val canMigrateFromPersonalToTeamUseCase: CanMigrateFromPersonalToTeamUseCase,
    private val observeLegalHoldStatusForSelfUserUseCase: ObserveLegalHoldStateForSelfUserUseCase,
    private val shouldTriggerMigrationForUserUseCase: ShouldTriggerMigrationForUserUserCase
) : ViewModel() {
    /** The account, while the old app's data of it still waits to be migrated (MigrationScreen carries it over). */
    val accountToMigrate: QualifiedID? = dataStore.userId.takeIf { shouldTriggerMigrationForUserUseCase(it) }
}
