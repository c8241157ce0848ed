/*
 * Unpacks a Proteus message event, hands the application message to a callback, and returns the
 * callback's T result or a CoreFailure as an Either.
 */
package com.dorrotra.kalium.logic.sync.receiver.conversation.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.event.Event

internal interface ProteusMessageUnpacker {
    suspend fun <T> unpackProteusMessage(
        event: Event.Conversation.NewMessage,
        handleMessage: suspend (MessageUnpackResult.ApplicationMessage) -> T
    ): Either<CoreFailure, T>
}
