/*
 * Declares an empty class constructed internally with no arguments.
 */
package com.dorrotra.kalium.logic.feature.user

class SelfServerConfigUseCase internal constructor()
