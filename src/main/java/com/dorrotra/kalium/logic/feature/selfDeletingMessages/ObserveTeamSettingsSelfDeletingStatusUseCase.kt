/*
 * Declares a class that has no members and an internal no-argument constructor.
 */
package com.dorrotra.kalium.logic.feature.selfDeletingMessages

class ObserveTeamSettingsSelfDeletingStatusUseCase internal constructor()
