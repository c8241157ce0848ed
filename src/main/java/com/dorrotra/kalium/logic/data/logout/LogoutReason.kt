package com.dorrotra.kalium.logic.data.logout

/** Why an account is logged out; a hard logout of the self user also deletes its data on this device. */
enum class LogoutReason { SELF_SOFT_LOGOUT, SELF_HARD_LOGOUT, DELETED_ACCOUNT, REMOVED_CLIENT, SESSION_EXPIRED }
