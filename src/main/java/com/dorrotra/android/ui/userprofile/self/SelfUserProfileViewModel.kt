package com.dorrotra.android.ui.userprofile.self

import androidx.lifecycle.ViewModel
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
) : ViewModel()
