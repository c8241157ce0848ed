package com.dorrotra.kalium.logic.feature.personaltoteamaccount

class CanMigrateFromPersonalToTeamUseCase internal constructor()
