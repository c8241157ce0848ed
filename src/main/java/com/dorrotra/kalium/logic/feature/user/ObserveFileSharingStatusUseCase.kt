/*
 * Declares a class without members or state and with an internal no-argument constructor.
 */
package com.dorrotra.kalium.logic.feature.user

class ObserveFileSharingStatusUseCase internal constructor()
