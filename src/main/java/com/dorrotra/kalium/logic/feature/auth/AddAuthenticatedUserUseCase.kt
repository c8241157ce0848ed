package com.dorrotra.kalium.logic.feature.auth

class AddAuthenticatedUserUseCase internal constructor()
