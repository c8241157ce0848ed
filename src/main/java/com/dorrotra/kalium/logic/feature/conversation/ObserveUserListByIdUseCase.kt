/*
 * Declares a member-less use case class with an internal no-argument constructor.
 */
package com.dorrotra.kalium.logic.feature.conversation

class ObserveUserListByIdUseCase internal constructor()
