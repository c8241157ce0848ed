package com.dorrotra.kalium.logic.feature.conversation.channel

class UpdateChannelAddPermissionUseCase internal constructor()
