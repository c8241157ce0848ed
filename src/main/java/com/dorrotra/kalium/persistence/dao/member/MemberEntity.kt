package com.dorrotra.kalium.persistence.dao.member

/**
 * A user's membership in a conversation; Member.role stores its [Role] by name.
 */
class MemberEntity {
    enum class Role {
        ADMIN,
        MEMBER
    }
}
