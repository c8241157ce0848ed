package com.dorrotra.kalium.persistence.dao.client

/**
 * The device a client runs on, stored by name in Client.device_type. LegalHold marks the client a
 * legal hold adds to a user.
 */
enum class DeviceTypeEntity {
    Phone,
    Tablet,
    Desktop,
    LegalHold,
    Unknown
}
