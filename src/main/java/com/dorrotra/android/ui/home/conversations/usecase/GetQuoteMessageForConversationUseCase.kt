/*
 * Declares a class built by injection from a message lookup by id, a message user lookup, a
 * message mapper and a dispatcher provider.
 */
package com.dorrotra.android.ui.home.conversations.usecase

import com.dorrotra.android.mapper.MessageMapper
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.message.GetMessageByIdUseCase
import javax.inject.Inject

class GetQuoteMessageForConversationUseCase @Inject constructor(
    private val getMessageById: GetMessageByIdUseCase,
    private val getUsersForMessage: GetUsersForMessageUseCase,
    private val messageMapper: MessageMapper,
    private val dispatchers: DispatcherProvider
)
