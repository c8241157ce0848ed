package com.dorrotra.kalium.logic.feature.conversation.createconversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.CreateConversationParam
import com.dorrotra.kalium.logic.data.id.QualifiedID

/**
 * Makes a channel of [name] with the self user and [userIdList], its access set by [options], on
 * the backend and in the account's database; returns its id, the backend's.
 */
class CreateChannelUseCase internal constructor(private val createConversation: CreateConversation) {
    suspend operator fun invoke(name: String, userIdList: List<QualifiedID>, options: CreateConversationParam): Either<CoreFailure, QualifiedID> =
        createConversation(name, userIdList, options, isChannel = true)
}
