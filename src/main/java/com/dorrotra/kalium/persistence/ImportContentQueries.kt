package com.dorrotra.kalium.persistence

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * Query group of copying content into the user database. No statement of it is called yet.
 */
public class ImportContentQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
