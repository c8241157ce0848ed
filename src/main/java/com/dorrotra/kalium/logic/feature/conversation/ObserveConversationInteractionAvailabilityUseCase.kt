/*
 * Declares an empty use case class with an internal no-argument constructor.
 */
package com.dorrotra.kalium.logic.feature.conversation

class ObserveConversationInteractionAvailabilityUseCase internal constructor()
