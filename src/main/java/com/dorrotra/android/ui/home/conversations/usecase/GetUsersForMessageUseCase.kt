/*
 * Declares an injected class built from a user list observer and a message mapper.
 */
package com.dorrotra.android.ui.home.conversations.usecase

import com.dorrotra.android.mapper.MessageMapper
import com.dorrotra.kalium.logic.feature.conversation.ObserveUserListByIdUseCase
import javax.inject.Inject

class GetUsersForMessageUseCase @Inject constructor(
    private val observeMemberDetailsByIds: ObserveUserListByIdUseCase,
    private val messageMapper: MessageMapper
)
