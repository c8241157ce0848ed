package com.dorrotra.kalium.logic.feature.server

class GetServerConfigUseCase internal constructor()
