package com.dorrotra.kalium.logic.feature.message

class GetNotificationsUseCase internal constructor()
