/*
 * Declares an empty use case with an internal no-argument constructor.
 */
package com.dorrotra.kalium.logic.feature.user.guestroomlink

class MarkGuestLinkFeatureFlagAsNotChangedUseCase internal constructor()
