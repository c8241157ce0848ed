package com.dorrotra.kalium.persistence.dao

/**
 * A messaging protocol a user's clients support. User.supported_protocols holds a set of them as
 * comma-separated names, such as 'MLS,PROTEUS'.
 */
enum class SupportedProtocolEntity {
    PROTEUS,
    MLS
}
