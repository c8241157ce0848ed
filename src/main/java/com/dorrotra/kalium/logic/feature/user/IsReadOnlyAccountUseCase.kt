/*
 * Declares an empty class, constructed within the module with no arguments.
 */
package com.dorrotra.kalium.logic.feature.user

class IsReadOnlyAccountUseCase internal constructor()
