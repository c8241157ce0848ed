package com.dorrotra.android.ui.home.settings.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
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
) : ViewModel()
