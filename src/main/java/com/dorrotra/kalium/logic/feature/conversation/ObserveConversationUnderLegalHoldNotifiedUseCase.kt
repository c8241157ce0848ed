/*
 * Declares an empty use case class, constructible only inside this module.
 */
package com.dorrotra.kalium.logic.feature.conversation

class ObserveConversationUnderLegalHoldNotifiedUseCase internal constructor()
