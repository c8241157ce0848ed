package com.dorrotra.kalium.persistence.dao

/**
 * A connection between the self user and another user; the tables store its [State] by name.
 */
class ConnectionEntity {
    enum class State {
        NOT_CONNECTED,
        PENDING,
        SENT,
        BLOCKED,
        IGNORED,
        CANCELLED,
        MISSING_LEGALHOLD_CONSENT,
        ACCEPTED
    }
}
