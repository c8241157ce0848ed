package com.dorrotra.kalium.logic.feature.conversation.createconversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.CreateConversationParam
import com.dorrotra.kalium.logic.data.id.QualifiedID

/**
 * Makes a group of [name] with the self user and [userIdList] as set up by [options], on the
 * backend and in the account's database; returns its id, the backend's.
 */
class CreateRegularGroupUseCase internal constructor(private val createConversation: CreateConversation) {
    suspend operator fun invoke(name: String, userIdList: List<QualifiedID>, options: CreateConversationParam): Either<CoreFailure, QualifiedID> =
        createConversation(name, userIdList, options, isChannel = false)
}
