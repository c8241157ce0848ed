package com.dorrotra.kalium.cells.domain.usecase.publiclink

class GetPublicLinkUseCase internal constructor()
