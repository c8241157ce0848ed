package com.dorrotra.kalium.persistence.dao

/**
 * The kind of account a user row describes, stored by name in User.user_type (default STANDARD).
 */
enum class UserTypeEntity {
    STANDARD,
    ADMIN,
    OWNER,
    EXTERNAL,
    FEDERATED,
    GUEST,
    SERVICE,
    NONE
}
