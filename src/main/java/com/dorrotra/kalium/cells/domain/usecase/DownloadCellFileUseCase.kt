/*
 * An empty use case class; only this module can construct it.
 */
package com.dorrotra.kalium.cells.domain.usecase

class DownloadCellFileUseCase internal constructor()
