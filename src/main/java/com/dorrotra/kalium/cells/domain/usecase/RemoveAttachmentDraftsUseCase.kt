/*
 * An empty use case class; only code in this module creates it.
 */
package com.dorrotra.kalium.cells.domain.usecase

class RemoveAttachmentDraftsUseCase internal constructor()
