package com.dorrotra.kalium.logic.data.conversation

interface Conversation {
    enum class LegalHoldStatus { ENABLED, DISABLED, DEGRADED, UNKNOWN }
}

/** The kinds of conversation folders. */
@kotlinx.serialization.Serializable
enum class FolderType { USER, FAVORITE }
