package com.dorrotra.kalium.logic.feature.channels

import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the self user may create channels: members of a team may. (The team's own channel
 * settings, which the backend keeps, are not asked yet.)
 */
class ObserveChannelsCreationPermissionUseCase internal constructor(private val observeSelfUser: ObserveSelfUserUseCase) {
    operator fun invoke(): Flow<Boolean> = observeSelfUser().map { it.teamId != null }
}
