package com.dorrotra.kalium.persistence.model

/**
 * Why an account was logged out, stored by name in Accounts.logout_reason. A NULL reason marks a
 * valid account.
 */
enum class LogoutReason {
    SELF_SOFT_LOGOUT,
    SELF_HARD_LOGOUT,
    DELETED_ACCOUNT,
    REMOVED_CLIENT,
    SESSION_EXPIRED
}
