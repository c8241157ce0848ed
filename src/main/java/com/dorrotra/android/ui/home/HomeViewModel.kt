/*
 * Supplies home's account state: whether the account must be migrated first, decided once at
 * construction, and a HomeState held in Compose state that HomeScreen reads directly. The avatar
 * part follows the self user for as long as the view model lives. The welcome flag starts from the
 * user data store and is cleared for good by dismissWelcomeMessage.
 */
package com.dorrotra.android.ui.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.android.migration.userDatabase.ShouldTriggerMigrationForUserUserCase
import com.dorrotra.android.model.NameBasedAvatar
import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.client.NeedsToRegisterClientUseCase
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldStateForSelfUserUseCase
import com.dorrotra.kalium.logic.feature.personaltoteamaccount.CanMigrateFromPersonalToTeamUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** What home shows of the account: the self user's avatar, and whether to welcome the account. */
data class HomeState(
    val userAvatarData: UserAvatarData = UserAvatarData(),
    val shouldDisplayWelcomeMessage: Boolean = false
)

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

    /**
     * The welcome is due when the store says it was never shown; the setter is private, so only
     * this class changes the state.
     */
    var homeState by mutableStateOf(HomeState(shouldDisplayWelcomeMessage = !dataStore.isWelcomeDialogShown()))
        private set

    init {
        viewModelScope.launch {
            // Each emission of the self user replaces only the avatar data, by copy, and keeps the
            // welcome flag; collection runs in viewModelScope and stops when the view model is
            // cleared.
            observeSelfUserUseCase().collect { self ->
                homeState = homeState.copy(
                    userAvatarData = UserAvatarData(self.previewPicture, self.availabilityStatus, NameBasedAvatar(self.name, self.accentId))
                )
            }
        }
    }

    fun dismissWelcomeMessage() {
        // Persisted before the state changes, so the welcome stays dismissed on later launches as
        // well as on screen.
        dataStore.setWelcomeDialogShown()
        homeState = homeState.copy(shouldDisplayWelcomeMessage = false)
    }
}
