/*
 * Declares a memberless use case class, built only inside this module.
 */
package com.dorrotra.kalium.cells.domain.usecase

class ObserveAttachmentDraftsUseCase internal constructor()
