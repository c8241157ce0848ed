package com.dorrotra.kalium.logic.feature.client

class DeleteClientUseCase internal constructor()
