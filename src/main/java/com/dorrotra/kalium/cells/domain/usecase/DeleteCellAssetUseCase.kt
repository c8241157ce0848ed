package com.dorrotra.kalium.cells.domain.usecase

class DeleteCellAssetUseCase internal constructor()
