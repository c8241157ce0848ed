package com.dorrotra.kalium.logic.feature.service

class SearchServicesByNameUseCase internal constructor()
