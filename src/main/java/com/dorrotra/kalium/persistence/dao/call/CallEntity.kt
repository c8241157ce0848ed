package com.dorrotra.kalium.persistence.dao.call

/**
 * A call in a conversation; Call.status and Call.type store its [Status] and [Type] by name.
 */
class CallEntity {
    enum class Status {
        STARTED,
        INCOMING,
        MISSED,
        ANSWERED,
        ESTABLISHED,
        STILL_ONGOING,
        CLOSED,
        CLOSED_INTERNALLY,
        REJECTED
    }

    enum class Type {
        CONFERENCE,
        ONE_ON_ONE,
        UNKNOWN
    }
}
