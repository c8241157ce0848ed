package com.dorrotra.kalium.logic.feature.message.retention

import kotlin.time.Duration.Companion.days

/**
 * Constants used for message retention feature
 */
internal object MessageRetentionConstants {
    /**
     * Grace period duration for saved messages before permanent deletion.
     * When unsaving a message, the message will have a retention set to this duration.
     */
    val GRACE_PERIOD_DURATION = 7.days

    /**
     * Permanent retention duration - used to mark messages as "saved" (not deleted).
     * 50 years is effectively "infinite" - the message will be kept forever.
     * This value is stored in Message.expirationData.expireAfter.
     * A message with expireAfter >= SAVED_MESSAGE_THRESHOLD_MS is considered saved (infinite retention).
     */
    internal val PERMANENT_RETENTION_DURATION = 18250.0.days // 18250 days

    /**
     * Threshold in milliseconds to check if a message is saved (permanent retention).
     * If a message's expirationData.expireAfter >= this threshold, it's considered saved.
     * This is 20 years in milliseconds - any retention longer than this is treated as permanent.
     */
    val SAVED_MESSAGE_THRESHOLD_MS = 7300.0.days.inWholeMilliseconds // 20 years in milliseconds

    /**
     * Reaction emoji used for message retention.
     * This is a bookmark emoji.
     */
    internal const val RETENTION_REACTION_EMOJI = "🔖"
}
