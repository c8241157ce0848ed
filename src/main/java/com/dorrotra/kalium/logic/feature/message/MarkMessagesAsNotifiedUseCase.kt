package com.dorrotra.kalium.logic.feature.message

class MarkMessagesAsNotifiedUseCase internal constructor()
