package com.dorrotra.kalium.logic.data.conversation

/** Whether the self user can write in a conversation, and why not. */
enum class InteractionAvailability { ENABLED, DELETED_USER, BLOCKED_USER, UNSUPPORTED_PROTOCOL, LEGAL_HOLD }
