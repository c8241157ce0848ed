package com.dorrotra.kalium.logic.feature.user

class ObserveValidAccountsUseCase internal constructor()
