package com.dorrotra.kalium.logic.feature.user

class SetUserHandleUseCase internal constructor()
