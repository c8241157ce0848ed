/*
 * An injectable class that keeps a member-observing use case and a dispatcher provider as private
 * properties.
 */
package com.dorrotra.android.ui.home.conversations.banner.usecase

import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationMembersUseCase
import javax.inject.Inject

class ObserveConversationMembersByTypesUseCase @Inject constructor(
    private val observeConversationMembers: ObserveConversationMembersUseCase,
    private val dispatchers: DispatcherProvider
)
