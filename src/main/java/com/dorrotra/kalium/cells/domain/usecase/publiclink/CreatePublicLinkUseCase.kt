package com.dorrotra.kalium.cells.domain.usecase.publiclink

class CreatePublicLinkUseCase internal constructor()
