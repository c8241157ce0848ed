package com.dorrotra.kalium.logic.feature.user

class DeleteAccountUseCase internal constructor()
