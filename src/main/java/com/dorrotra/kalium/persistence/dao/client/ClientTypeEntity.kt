package com.dorrotra.kalium.persistence.dao.client

/**
 * How long a client registration lasts, stored by name in Client.client_type.
 */
enum class ClientTypeEntity {
    Temporary,
    Permanent,
    LegalHold
}
