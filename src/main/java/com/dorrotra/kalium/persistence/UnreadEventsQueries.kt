package com.dorrotra.kalium.persistence

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Query group of the UnreadEvent table. No statement of it is called yet.
 */
public class UnreadEventsQueries(
  driver: SqlDriver,
  private val UnreadEventAdapter: UnreadEvent.Adapter,
) : TransacterImpl(driver)
