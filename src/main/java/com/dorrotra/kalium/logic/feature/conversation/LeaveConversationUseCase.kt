/*
 * Declares an empty use case class whose constructor is internal and parameterless.
 */
package com.dorrotra.kalium.logic.feature.conversation

class LeaveConversationUseCase internal constructor()
