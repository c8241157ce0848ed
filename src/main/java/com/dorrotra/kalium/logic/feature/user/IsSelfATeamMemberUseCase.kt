/*
 * Declares a class with no members, built internally with no arguments.
 */
package com.dorrotra.kalium.logic.feature.user

class IsSelfATeamMemberUseCase internal constructor()
