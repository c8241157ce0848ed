package com.dorrotra.kalium.persistence

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Query group of copying the user's content out. No statement of it is called yet.
 */
public class DumpContentQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
