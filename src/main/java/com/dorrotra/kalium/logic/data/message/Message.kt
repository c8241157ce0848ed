package com.dorrotra.kalium.logic.data.message

/**
 * A message of a conversation.
 */
sealed class Message
