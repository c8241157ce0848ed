/*
 * Supplies the current account's team use cases. provideTeamScope resolves the session scope for
 * the bound QualifiedID through CoreLogic and takes its team member. The two other providers each
 * read one property from that TeamScope. Nothing is scoped, so each injection repeats the lookup.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.team.GetUpdatedSelfTeamUseCase
import com.dorrotra.kalium.logic.feature.team.TeamScope
import com.dorrotra.kalium.logic.feature.user.IsSelfATeamMemberUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class TeamModule {

    @Provides
    fun provideGetUpdatedSelfTeamUseCase(teamScope: TeamScope): GetUpdatedSelfTeamUseCase =
        teamScope.getUpdatedSelfTeam

    @Provides
    fun provideIsSelfATeamMemberUseCase(teamScope: TeamScope): IsSelfATeamMemberUseCase =
        teamScope.isSelfATeamMember

    @Provides
    fun provideTeamScope(currentAccount: QualifiedID, coreLogic: CoreLogic): TeamScope =
        coreLogic.getSessionScope(currentAccount).team
}
