/*
 * Declares a class with neither members nor state, built internally with no arguments.
 */
package com.dorrotra.kalium.logic.feature.service

class ObserveIsServiceMemberUseCase internal constructor()
