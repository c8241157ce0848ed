/*
 * Declares a class that has no members, built internally without arguments.
 */
package com.dorrotra.kalium.logic.feature.user

class IsFileSharingEnabledUseCase internal constructor()
