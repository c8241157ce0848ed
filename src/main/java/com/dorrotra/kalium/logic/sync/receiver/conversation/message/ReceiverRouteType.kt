/*
 * Lists two routes, each logged as its lowercased name, e.g. "proteus_fallback".
 */
package com.dorrotra.kalium.logic.sync.receiver.conversation.message

internal enum class ReceiverRouteType {
    V2,
    PROTEUS_FALLBACK
}
