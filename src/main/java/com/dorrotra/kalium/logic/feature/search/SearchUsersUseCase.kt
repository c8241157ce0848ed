package com.dorrotra.kalium.logic.feature.search

class SearchUsersUseCase internal constructor()
