/*
 * Hands out connection use cases through getters, so each read builds a new one around the same
 * RemoteConnections. Accepting also calls the supplied factory on every read, getting a fresh
 * one-to-one conversation use case.
 */
package com.dorrotra.kalium.logic.feature.connection

import com.dorrotra.kalium.logic.data.connection.RemoteConnections
import com.dorrotra.kalium.logic.feature.conversation.GetOrCreateOneToOneConversationUseCase

class ConnectionScope internal constructor(
    private val connections: RemoteConnections,
    private val getOrCreateOneToOneConversation: () -> GetOrCreateOneToOneConversationUseCase
) {
    /**
     * The factory runs here on each read, not once when the scope is built.
     */
    val acceptConnectionRequest: AcceptConnectionRequestUseCase get() = AcceptConnectionRequestUseCase(connections, getOrCreateOneToOneConversation())
    val cancelConnectionRequest: CancelConnectionRequestUseCase get() = CancelConnectionRequestUseCase(connections)
    val ignoreConnectionRequest: IgnoreConnectionRequestUseCase get() = IgnoreConnectionRequestUseCase(connections)
    val sendConnectionRequest: SendConnectionRequestUseCase get() = SendConnectionRequestUseCase(connections)
}
