/*
 * A use case class without members, constructible within this module only.
 */
package com.dorrotra.kalium.cells.domain.usecase

class SetWireCellForConversationUseCase internal constructor()
