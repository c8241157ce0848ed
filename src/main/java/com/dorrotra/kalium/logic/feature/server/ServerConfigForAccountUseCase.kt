/*
 * Declares an empty class with an internal argument-less constructor and no state.
 */
package com.dorrotra.kalium.logic.feature.server

class ServerConfigForAccountUseCase internal constructor()
