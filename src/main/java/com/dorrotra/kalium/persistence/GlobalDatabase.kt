package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Transacter

/**
 * The database shared by all accounts on the device: the accounts, the current account and the
 * server configurations. Its query groups run in one transaction when called inside one.
 */
interface GlobalDatabase : Transacter {
  val accountsQueries: AccountsQueries

  val currentAccountQueries: CurrentAccountQueries

  val globalDatabasePropertiesQueries: GlobalDatabasePropertiesQueries

  val serverConfigurationQueries: ServerConfigurationQueries
}
