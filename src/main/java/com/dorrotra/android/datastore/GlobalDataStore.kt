package com.dorrotra.android.datastore

import android.content.Context
import com.dorrotra.android.ui.theme.ThemeOption
import com.dorrotra.kalium.logic.data.id.QualifiedID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * The app's settings that belong to no account: the app lock's code (its hash), the theme, the
 * logging switch, the migration's state.
 */
@Singleton
class GlobalDataStore @Inject constructor(
    private val context: Context
) {
    // the migration of the old app's data: whether it ran, and which accounts still wait for theirs
    private val migration by lazy { context.getSharedPreferences(MIGRATION_PREFERENCES, Context.MODE_PRIVATE) }

    fun isMigrationCompleted(): Boolean = migration.getBoolean(MIGRATION_COMPLETED, false)

    fun setMigrationCompleted() {
        migration.edit().putBoolean(MIGRATION_COMPLETED, true).apply()
    }

    fun isUserMigrationNeeded(userId: QualifiedID): Boolean = migration.getBoolean(userMigrationKey(userId), false)

    fun setUserMigrationNeeded(userId: QualifiedID, needed: Boolean) {
        migration.edit().putBoolean(userMigrationKey(userId), needed).apply()
    }

    private fun userMigrationKey(userId: QualifiedID) = "user_migration_needed::${userId.value}@${userId.domain}"

    private val preferences by lazy { context.getSharedPreferences("global_data_store", Context.MODE_PRIVATE) }

    /** The hash of the app lock's code, null while no lock is set. */
    fun getAppLockPasscodeFlow(): Flow<String?> = preferences.observe(APP_LOCK_PASSCODE) { getString(APP_LOCK_PASSCODE, null) }

    fun isAppLockPasscodeSet(): Boolean = preferences.contains(APP_LOCK_PASSCODE)

    fun setUserAppLock(passcodeHash: String) = preferences.edit().putString(APP_LOCK_PASSCODE, passcodeHash).apply()

    fun clearAppLockPasscode() = preferences.edit().remove(APP_LOCK_PASSCODE).apply()

    fun selectedThemeOptionFlow(): Flow<ThemeOption> = preferences.observe(THEME) {
        ThemeOption.valueOf(getString(THEME, null) ?: ThemeOption.SYSTEM.name)
    }

    fun setThemeOption(option: ThemeOption) = preferences.edit().putString(THEME, option.name).apply()

    fun isLoggingEnabled(): Flow<Boolean> = preferences.observe(LOGGING) { getBoolean(LOGGING, false) }

    fun setLoggingEnabled(enabled: Boolean) = preferences.edit().putBoolean(LOGGING, enabled).apply()

    private companion object {
        const val MIGRATION_PREFERENCES = "migration"
        const val MIGRATION_COMPLETED = "migration_completed"
        const val APP_LOCK_PASSCODE = "app_lock_passcode"
        const val THEME = "theme"
        const val LOGGING = "logging_enabled"
    }
}
