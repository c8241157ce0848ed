package com.dorrotra.kalium.cells.domain.usecase.publiclink

class DeletePublicLinkUseCase internal constructor()
