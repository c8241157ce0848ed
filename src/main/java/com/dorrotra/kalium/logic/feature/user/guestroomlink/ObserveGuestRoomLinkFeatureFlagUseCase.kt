/*
 * An empty class with no members, which only this module can construct.
 */
package com.dorrotra.kalium.logic.feature.user.guestroomlink

class ObserveGuestRoomLinkFeatureFlagUseCase internal constructor()
