package com.dorrotra.kalium.logic.feature.user.typingIndicator

class PersistTypingIndicatorStatusConfigUseCase internal constructor()
