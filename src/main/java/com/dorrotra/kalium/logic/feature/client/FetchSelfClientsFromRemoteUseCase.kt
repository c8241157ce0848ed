package com.dorrotra.kalium.logic.feature.client

class FetchSelfClientsFromRemoteUseCase internal constructor()
