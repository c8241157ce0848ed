package com.dorrotra.kalium.logic.feature.auth

class LogoutUseCase internal constructor()
