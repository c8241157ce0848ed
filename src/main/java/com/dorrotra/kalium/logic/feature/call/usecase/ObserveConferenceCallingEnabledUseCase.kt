/*
 * A member-less class that only internal code can create.
 */
package com.dorrotra.kalium.logic.feature.call.usecase

class ObserveConferenceCallingEnabledUseCase internal constructor()
