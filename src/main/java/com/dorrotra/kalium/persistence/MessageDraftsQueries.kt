package com.dorrotra.kalium.persistence

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Query group of the MessageDraft table. No statement of it is called yet.
 */
public class MessageDraftsQueries(
  driver: SqlDriver,
  private val MessageDraftAdapter: MessageDraft.Adapter,
) : TransacterImpl(driver)
