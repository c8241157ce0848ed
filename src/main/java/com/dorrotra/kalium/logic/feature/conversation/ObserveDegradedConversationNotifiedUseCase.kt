/*
 * Declares a member-less use case class with an internal, parameterless constructor.
 */
package com.dorrotra.kalium.logic.feature.conversation

class ObserveDegradedConversationNotifiedUseCase internal constructor()
