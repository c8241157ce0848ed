/*
 * Hands out two use cases and builds new argument-less instances on every property read.
 */
package com.dorrotra.kalium.logic.feature.team

import com.dorrotra.kalium.logic.feature.user.IsSelfATeamMemberUseCase

class TeamScope internal constructor() {
    val getUpdatedSelfTeam: GetUpdatedSelfTeamUseCase get() = GetUpdatedSelfTeamUseCase()
    val isSelfATeamMember: IsSelfATeamMemberUseCase get() = IsSelfATeamMemberUseCase()
}
