/*
 * Declares a member-less class whose internal constructor takes no arguments.
 */
package com.dorrotra.kalium.logic.feature.user

class IsMLSEnabledUseCase internal constructor()
