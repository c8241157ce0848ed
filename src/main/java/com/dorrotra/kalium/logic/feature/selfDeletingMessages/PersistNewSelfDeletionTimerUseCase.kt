/*
 * Declares an empty class, constructed within this module with no arguments.
 */
package com.dorrotra.kalium.logic.feature.selfDeletingMessages

class PersistNewSelfDeletionTimerUseCase internal constructor()
