package com.dorrotra.kalium.logic.feature.channels

class ObserveChannelsCreationPermissionUseCase internal constructor()
