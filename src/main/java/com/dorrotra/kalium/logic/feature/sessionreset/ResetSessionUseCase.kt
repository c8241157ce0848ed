/*
 * Declares a class with no members and an argument-less internal constructor.
 */
package com.dorrotra.kalium.logic.feature.sessionreset

class ResetSessionUseCase internal constructor()
