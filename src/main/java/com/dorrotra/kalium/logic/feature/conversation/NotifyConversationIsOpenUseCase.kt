/*
 * Declares a member-less use case class; construction is limited to this module.
 */
package com.dorrotra.kalium.logic.feature.conversation

class NotifyConversationIsOpenUseCase internal constructor()
