/*
 * Declares a member-less class that only this module constructs, with no arguments.
 */
package com.dorrotra.kalium.logic.feature.server

class UpdateApiVersionsUseCase internal constructor()
