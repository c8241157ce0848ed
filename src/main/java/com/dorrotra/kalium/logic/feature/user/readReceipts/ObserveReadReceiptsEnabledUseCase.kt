package com.dorrotra.kalium.logic.feature.user.readReceipts

class ObserveReadReceiptsEnabledUseCase internal constructor()
