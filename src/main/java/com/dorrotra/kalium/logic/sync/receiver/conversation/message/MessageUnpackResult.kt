package com.dorrotra.kalium.logic.sync.receiver.conversation.message

/** What unpacking a received message gave. */
internal sealed interface MessageUnpackResult {
    /** A message for the application, such as text or a receipt. */
    class ApplicationMessage : MessageUnpackResult
}
