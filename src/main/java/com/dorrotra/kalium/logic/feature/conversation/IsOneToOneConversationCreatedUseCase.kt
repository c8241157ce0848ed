/*
 * Declares an empty use case class with an internal, argument-free constructor.
 */
package com.dorrotra.kalium.logic.feature.conversation

class IsOneToOneConversationCreatedUseCase internal constructor()
