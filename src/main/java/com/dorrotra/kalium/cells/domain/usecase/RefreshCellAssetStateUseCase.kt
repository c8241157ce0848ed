/*
 * Declares an empty use case class that only this module constructs.
 */
package com.dorrotra.kalium.cells.domain.usecase

class RefreshCellAssetStateUseCase internal constructor()
