package com.dorrotra.kalium.persistence.dao

/**
 * Who manages an account's identity, stored by name in Accounts.managed_by.
 */
enum class ManagedByEntity {
    WIRE,
    SCIM
}
