package com.dorrotra.kalium.logic.feature.user.migration

class MigrateFromPersonalToTeamUseCase internal constructor()
