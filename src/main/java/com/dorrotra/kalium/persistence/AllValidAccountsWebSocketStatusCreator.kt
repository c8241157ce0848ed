/*
 * Builds an AllValidAccountsPersistentWebSocketStatus from a decoded id and the persistent web
 * socket flag, passing both unchanged to its constructor, so each row yields one value.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal object AllValidAccountsWebSocketStatusCreator : (QualifiedIDEntity, Boolean) -> AllValidAccountsPersistentWebSocketStatus {
    override operator fun invoke(
        id: QualifiedIDEntity,
        is_persistent_web_socket_enabled: Boolean
    ): AllValidAccountsPersistentWebSocketStatus {
        return AllValidAccountsPersistentWebSocketStatus(id, is_persistent_web_socket_enabled)
    }
}
