package com.dorrotra.kalium.logic.feature.conversation

class SendTypingEventUseCase internal constructor()
