@file:JvmName("MessageRetentionConstantsKt")

package com.dorrotra.kalium.logic.feature.message.retention

import com.dorrotra.kalium.logic.data.message.Message

/**
 * Helper to check if a message is saved (infinite retention).
 * A message is considered saved if its expireAfter duration is >= SAVED_MESSAGE_THRESHOLD_MS (20 years).
 */
fun Message.ExpirationData?.isSaved(): Boolean =
    this != null && expireAfter.inWholeMilliseconds >= MessageRetentionConstants.SAVED_MESSAGE_THRESHOLD_MS

/**
 * Helper to check if a message is saved.
 * A message is considered saved if it has permanent retention (infinite).
 */
fun Message.isSaved(): Boolean =
    (this as? Message.Regular)?.expirationData?.isSaved() ?: false
