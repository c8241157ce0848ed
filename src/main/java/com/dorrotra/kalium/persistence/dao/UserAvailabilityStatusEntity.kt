package com.dorrotra.kalium.persistence.dao

/**
 * The availability a user shows to others, stored by name in User.user_availability_status
 * (default NONE).
 */
enum class UserAvailabilityStatusEntity {
    NONE,
    AVAILABLE,
    BUSY,
    AWAY
}
