/*
 * Publishes the signed-in user's profile as Compose state, rebuilt from each self-user emission,
 * and passes availability changes and logout on to their use cases. The collector started in init
 * keeps state null until the first emission and then replaces it whole each time. canMigrateToTeam
 * is worked out again for every emission on the IO dispatcher, so a slow check holds back that
 * emission's update. changeStatus saves the rationale opt-out before it starts the update. logout
 * waits for the logout use case to return before it calls its callback.
 */
package com.dorrotra.android.ui.userprofile.self

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.model.NameBasedAvatar
import com.dorrotra.android.model.UserAvatarData
import com.dorrotra.kalium.logic.data.logout.LogoutReason
import com.dorrotra.kalium.logic.data.user.UserAvailabilityStatus
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.android.di.CurrentAccount
import com.dorrotra.android.feature.AccountSwitchUseCase
import com.dorrotra.android.feature.analytics.AnonymousAnalyticsManager
import com.dorrotra.android.mapper.OtherAccountMapper
import com.dorrotra.android.notification.WireNotificationManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import com.dorrotra.kalium.logic.feature.auth.LogoutUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldStateForSelfUserUseCase
import com.dorrotra.kalium.logic.feature.personaltoteamaccount.CanMigrateFromPersonalToTeamUseCase
import com.dorrotra.kalium.logic.feature.server.GetTeamUrlUseCase
import com.dorrotra.kalium.logic.feature.team.GetUpdatedSelfTeamUseCase
import com.dorrotra.kalium.logic.feature.user.IsReadOnlyAccountUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveValidAccountsUseCase
import com.dorrotra.kalium.logic.feature.user.UpdateSelfAvailabilityStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The self user's profile: name, handle and availability, which they can change; and logging out. */
@HiltViewModel
class SelfUserProfileViewModel @Inject constructor(
    private val selfUserId: QualifiedID,
    private val dataStore: UserDataStore,
    private val observeSelf: ObserveSelfUserUseCase,
    private val getSelfTeam: GetUpdatedSelfTeamUseCase,
    private val canMigrateFromPersonalToTeam: CanMigrateFromPersonalToTeamUseCase,
    private val observeValidAccounts: ObserveValidAccountsUseCase,
    private val updateStatus: UpdateSelfAvailabilityStatusUseCase,
    private val logout: LogoutUseCase,
    private val observeLegalHoldStatusForSelfUser: ObserveLegalHoldStateForSelfUserUseCase,
    private val dispatchers: DispatcherProvider,
    private val otherAccountMapper: OtherAccountMapper,
    private val observeEstablishedCalls: ObserveEstablishedCallsUseCase,
    private val accountSwitch: AccountSwitchUseCase,
    private val endCall: EndCallUseCase,
    private val isReadOnlyAccount: IsReadOnlyAccountUseCase,
    private val notificationManager: WireNotificationManager,
    private val globalDataStore: GlobalDataStore,
    @CurrentAccount private val qualifiedIdMapper: QualifiedIdMapper,
    private val anonymousAnalyticsManager: AnonymousAnalyticsManager,
    private val getTeamUrl: GetTeamUrlUseCase
) : ViewModel() {

    /**
     * Null until observeSelf first emits, so the UI must cope with a missing profile; after that
     * it is always a full SelfUserProfileState.
     */
    var state by mutableStateOf<SelfUserProfileState?>(null)
        private set

    /**
     * The collection lives in viewModelScope, so it stops when the view model is cleared and never
     * outlives the screen.
     */
    init {
        viewModelScope.launch {
            // collect handles emissions one at a time, so a new self-user value waits until the
            // state for the previous one, including the team-migration check, has been built; a
            // null name or handle becomes an empty string.
            observeSelf().collect { self ->
                state = SelfUserProfileState(
                    fullName = self.name.orEmpty(),
                    userName = self.handle.orEmpty(),
                    availabilityStatus = self.availabilityStatus,
                    avatarData = UserAvatarData(self.previewPicture, self.availabilityStatus, NameBasedAvatar(self.name, self.accentId)),
                    canMigrateToTeam = withContext(dispatchers.io()) { canMigrateFromPersonalToTeam() }
                )
            }
        }
    }

    /** Whether choosing an availability explains it first; the user can turn that off. */
    fun shouldShowStatusRationale(): Boolean = dataStore.shouldShowStatusRationale()

    /**
     * With the default false the stored rationale preference is left as it is.
     */
    fun changeStatus(status: UserAvailabilityStatus, dontShowRationaleAgain: Boolean = false) {
        // Runs synchronously before the update is launched, so the opt-out is stored even if the
        // status update later fails.
        if (dontShowRationaleAgain) dataStore.dontShowStatusRationaleAgain()
        // The update is started and not awaited; its result is not read, so a failed update leaves
        // state to follow whatever observeSelf emits next.
        viewModelScope.launch { updateStatus(status) }
    }

    /** Logs the account out on this device (deleting its data there when [wipeData]); then [onLoggedOut]. */
    fun logout(wipeData: Boolean, onLoggedOut: () -> Unit) {
        // If the view model is cleared before logout returns, the coroutine is cancelled and
        // onLoggedOut is never called.
        viewModelScope.launch {
            // wipeData true maps to SELF_HARD_LOGOUT, false to SELF_SOFT_LOGOUT.
            logout(if (wipeData) LogoutReason.SELF_HARD_LOGOUT else LogoutReason.SELF_SOFT_LOGOUT)
            // Called only after the logout use case has returned, so the caller never moves on
            // while the session is still being closed.
            onLoggedOut()
        }
    }
}

/** The self user as their profile shows them. */
data class SelfUserProfileState(
    val fullName: String,
    val userName: String,
    val availabilityStatus: UserAvailabilityStatus,
    val avatarData: UserAvatarData,
    val canMigrateToTeam: Boolean = false
)
