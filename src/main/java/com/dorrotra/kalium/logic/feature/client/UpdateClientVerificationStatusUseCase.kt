/*
 * Declares an empty use case class, constructible only inside this module with no arguments.
 */
package com.dorrotra.kalium.logic.feature.client

class UpdateClientVerificationStatusUseCase internal constructor()
