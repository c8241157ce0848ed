/*
 * Declares an empty use case class constructed internally with no arguments.
 */
package com.dorrotra.kalium.logic.feature.conversation

class MembersToMentionUseCase internal constructor()
