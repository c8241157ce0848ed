package com.dorrotra.kalium.logic.feature.notificationToken

class SendFCMTokenUseCase internal constructor()
