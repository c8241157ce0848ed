/*
 * A class with no members and an internal, argument-free constructor.
 */
package com.dorrotra.kalium.logic.feature.call.usecase

class ObserveOngoingCallsUseCase internal constructor()
