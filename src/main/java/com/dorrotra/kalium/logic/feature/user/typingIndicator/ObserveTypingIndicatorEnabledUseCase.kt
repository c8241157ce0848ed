package com.dorrotra.kalium.logic.feature.user.typingIndicator

class ObserveTypingIndicatorEnabledUseCase internal constructor()
