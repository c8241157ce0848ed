package com.dorrotra.kalium.persistence

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Query group of the Team table. No statement of it is called yet.
 */
public class TeamsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
