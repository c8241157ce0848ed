/*
 * Declares an empty class that only this module constructs, without arguments.
 */
package com.dorrotra.kalium.logic.feature.user

class MarkSelfDeletionStatusAsNotifiedUseCase internal constructor()
