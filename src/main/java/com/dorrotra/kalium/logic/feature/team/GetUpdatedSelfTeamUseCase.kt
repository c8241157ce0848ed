/*
 * Declares a member-less class built with an internal no-argument constructor.
 */
package com.dorrotra.kalium.logic.feature.team

class GetUpdatedSelfTeamUseCase internal constructor()
