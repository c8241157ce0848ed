/*
 * Declares an empty use case with an internal, no-argument constructor.
 */
package com.dorrotra.kalium.logic.feature.legalhold

class ObserveLegalHoldStateForUserUseCase internal constructor()
