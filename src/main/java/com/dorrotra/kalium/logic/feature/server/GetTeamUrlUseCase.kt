/*
 * Declares a class with no members, constructed internally without arguments.
 */
package com.dorrotra.kalium.logic.feature.server

class GetTeamUrlUseCase internal constructor()
