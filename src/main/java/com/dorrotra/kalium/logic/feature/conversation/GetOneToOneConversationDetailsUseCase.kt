/*
 * Declares an empty use case class constructed internally without arguments.
 */
package com.dorrotra.kalium.logic.feature.conversation

class GetOneToOneConversationDetailsUseCase internal constructor()
