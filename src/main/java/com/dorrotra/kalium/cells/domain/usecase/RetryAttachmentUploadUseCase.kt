/*
 * Declares a use case class with no members and an internal constructor.
 */
package com.dorrotra.kalium.cells.domain.usecase

class RetryAttachmentUploadUseCase internal constructor()
