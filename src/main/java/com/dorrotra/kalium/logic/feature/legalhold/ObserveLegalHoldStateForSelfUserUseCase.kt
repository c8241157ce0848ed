/*
 * Declares an empty use case that holds no state and has no methods.
 */
package com.dorrotra.kalium.logic.feature.legalhold

class ObserveLegalHoldStateForSelfUserUseCase internal constructor()
