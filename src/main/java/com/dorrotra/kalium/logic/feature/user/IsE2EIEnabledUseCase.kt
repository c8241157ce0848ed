/*
 * Declares an empty class with an internal argument-less constructor and no state.
 */
package com.dorrotra.kalium.logic.feature.user

class IsE2EIEnabledUseCase internal constructor()
