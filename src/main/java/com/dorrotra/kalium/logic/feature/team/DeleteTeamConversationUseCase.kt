/*
 * Declares an empty class that only this module constructs, without arguments.
 */
package com.dorrotra.kalium.logic.feature.team

class DeleteTeamConversationUseCase internal constructor()
