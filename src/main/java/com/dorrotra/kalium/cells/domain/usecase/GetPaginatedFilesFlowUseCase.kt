package com.dorrotra.kalium.cells.domain.usecase

class GetPaginatedFilesFlowUseCase internal constructor()
