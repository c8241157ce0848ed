/*
 * Exposes the schema and a factory as extensions on KClass<GlobalDatabase>, so callers can write
 * GlobalDatabase::class.schema or GlobalDatabase::class.newInstance(...) without naming the
 * internal implementation. Both lead to GlobalDatabaseImpl and its Schema object, and newInstance
 * hands the adapters straight to its constructor.
 */
@file:JvmName("GlobalDatabaseImplKt")

package com.dorrotra.kalium.persistence.persistence

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.dorrotra.kalium.persistence.Accounts
import com.dorrotra.kalium.persistence.CurrentAccount
import com.dorrotra.kalium.persistence.GlobalDatabase
import com.dorrotra.kalium.persistence.ServerConfiguration
import kotlin.reflect.KClass

internal val KClass<GlobalDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
get() = GlobalDatabaseImpl.Schema

internal fun KClass<GlobalDatabase>.newInstance(
    driver: SqlDriver,
    accountsAdapter: Accounts.Adapter,
    currentAccountAdapter: CurrentAccount.Adapter,
    serverConfigurationAdapter: ServerConfiguration.Adapter
): GlobalDatabase = GlobalDatabaseImpl(driver, accountsAdapter, currentAccountAdapter, serverConfigurationAdapter)
