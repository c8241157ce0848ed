/*
 * No members; the internal constructor limits creation to this module.
 */
package com.dorrotra.kalium.cells.domain.usecase

class AddAttachmentDraftUseCase internal constructor()
