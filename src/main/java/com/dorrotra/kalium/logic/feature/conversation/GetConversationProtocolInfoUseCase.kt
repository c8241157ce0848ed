/*
 * Declares an empty use case class; only this module can construct it.
 */
package com.dorrotra.kalium.logic.feature.conversation

class GetConversationProtocolInfoUseCase internal constructor()
