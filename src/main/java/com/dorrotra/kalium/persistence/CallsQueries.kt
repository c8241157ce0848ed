package com.dorrotra.kalium.persistence

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Query group of the Call table. No statement of it is called yet.
 */
public class CallsQueries(
  driver: SqlDriver,
  private val CallAdapter: Call.Adapter,
) : TransacterImpl(driver)
