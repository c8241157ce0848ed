/*
 * A use case class with no members; only this module builds it.
 */
package com.dorrotra.kalium.cells.domain.usecase

class PublishAttachmentsUseCase internal constructor()
