/*
 * Keeps the account page's details in Compose state that follows the self user. A coroutine in
 * viewModelScope collects the self-user flow for the view model's whole life and replaces the
 * state with each emission. The screen reads this state directly, so each emission recomposes it.
 */
package com.dorrotra.android.ui.home.settings.account

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.team.GetUpdatedSelfTeamUseCase
import com.dorrotra.kalium.logic.feature.user.IsE2EIEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase
import com.dorrotra.kalium.logic.feature.user.IsReadOnlyAccountUseCase
import com.dorrotra.kalium.logic.feature.user.IsSelfATeamMemberUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.SelfServerConfigUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The account's details as its page shows them. */
data class MyAccountState(val fullName: String = "", val userName: String = "", val email: String = "", val domain: String = "")

/** The account's page: its name, handle, email and domain, from its database, again on each change. */
@HiltViewModel
class MyAccountViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getSelf: ObserveSelfUserUseCase,
    private val getSelfTeam: GetUpdatedSelfTeamUseCase,
    private val isSelfATeamMember: IsSelfATeamMemberUseCase,
    private val serverConfig: SelfServerConfigUseCase,
    private val isPasswordRequired: IsPasswordRequiredUseCase,
    private val isReadOnlyAccount: IsReadOnlyAccountUseCase,
    private val dispatchers: DispatcherProvider,
    private val isE2EIEnabledUseCase: IsE2EIEnabledUseCase
) : ViewModel() {

    /**
     * Starts as all empty strings, so the page shows blank rows until the first emission arrives.
     */
    var state by mutableStateOf(MyAccountState())
        private set

    init {
        viewModelScope.launch {
            // A missing name, handle or email becomes an empty string, and the domain comes from
            // the user's id. The collection ends only when viewModelScope is cancelled.
            getSelf().collect { self ->
                state = MyAccountState(self.name.orEmpty(), self.handle.orEmpty(), self.email.orEmpty(), self.id.domain)
            }
        }
    }
}
