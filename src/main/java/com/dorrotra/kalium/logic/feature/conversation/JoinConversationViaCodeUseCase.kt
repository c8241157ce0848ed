/*
 * Declares a member-less use case class constructible only within this module.
 */
package com.dorrotra.kalium.logic.feature.conversation

class JoinConversationViaCodeUseCase internal constructor()
