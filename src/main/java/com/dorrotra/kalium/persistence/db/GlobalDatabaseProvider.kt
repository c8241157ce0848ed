package com.dorrotra.kalium.persistence.db

import android.content.Context
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.dorrotra.kalium.persistence.Accounts
import com.dorrotra.kalium.persistence.CurrentAccount
import com.dorrotra.kalium.persistence.GlobalDatabase
import com.dorrotra.kalium.persistence.ServerConfiguration
import com.dorrotra.kalium.persistence.dao.ManagedByEntity
import com.dorrotra.kalium.persistence.model.LogoutReason
import com.dorrotra.kalium.persistence.persistence.newInstance
import com.dorrotra.kalium.persistence.persistence.schema

/**
 * Opens the global database (accounts, current account, server configurations) in the app's
 * database folder through SQLDelight's Android driver. The schema is created on first open and
 * migrated when an older file is opened; foreign keys are on, so deleting an account also clears
 * the current account pointing to it.
 */
class GlobalDatabaseProvider(context: Context, name: String = GLOBAL_DATABASE_NAME) {
    private val driver = AndroidSqliteDriver(GlobalDatabase::class.schema, context, name)

    val database: GlobalDatabase = GlobalDatabase::class.newInstance(
        driver,
        accountsAdapter = Accounts.Adapter(
            idAdapter = QualifiedIDAdapter,
            logout_reasonAdapter = EnumColumnAdapter<LogoutReason>(),
            managed_byAdapter = EnumColumnAdapter<ManagedByEntity>()
        ),
        currentAccountAdapter = CurrentAccount.Adapter(
            user_idAdapter = QualifiedIDAdapter
        ),
        serverConfigurationAdapter = ServerConfiguration.Adapter(
            commonApiVersionAdapter = IntegerAdapter,
            apiProxyPortAdapter = IntegerAdapter
        )
    ).also { it.globalDatabasePropertiesQueries.enableForeignKeyContraints() }

    fun close() {
        driver.close()
    }

    companion object {
        const val GLOBAL_DATABASE_NAME = "global-db"
    }
}
