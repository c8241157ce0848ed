/*
 * Declares a suspending contract for applying an incoming text edit that arrives inside a
 * signaling message.
 */
package com.dorrotra.kalium.logic.sync.receiver.handler

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent

/**
 * Handler for processing incoming edited messages.
 */
interface MessageTextEditHandler {
    /**
     * Failure comes back as a Left holding a CoreFailure, so callers must check the result; Right
     * Unit carries no data.
     */
    suspend fun handle(message: Message.Signaling, messageContent: MessageContent.TextEdited): Either<CoreFailure, Unit>
}
