/*
 * A memberless use case class; its constructor is internal to the module.
 */
package com.dorrotra.kalium.cells.domain.usecase

class RemoveAttachmentDraftUseCase internal constructor()
