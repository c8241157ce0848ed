package com.dorrotra.kalium.persistence

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Query group of the messages to notify the user of. No statement of it is called yet.
 */
public class NotificationQueries(
  driver: SqlDriver,
  private val MessageAdapter: Message.Adapter,
  private val UserAdapter: User.Adapter,
  private val ConversationAdapter: Conversation.Adapter,
) : TransacterImpl(driver)
