package com.dorrotra.android.datastore

import android.content.Context
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.coroutines.flow.Flow

/**
 * The app's settings of one account: the choice on anonymous usage data, the last backup's date,
 * whether home welcomed the account and whether the availability dialog explains each status.
 */
class UserDataStore(private val context: Context, val userId: QualifiedID) {
    private val preferences by lazy {
        context.getSharedPreferences("user_data_store_${userId.value}@${userId.domain}", Context.MODE_PRIVATE)
    }

    /** Whether the user agreed to send anonymous usage data; null while not asked yet. */
    val isAnonymousUsageDataEnabled: Flow<Boolean?> =
        preferences.observe(ANALYTICS) { if (contains(ANALYTICS)) getBoolean(ANALYTICS, false) else null }

    fun setIsAnonymousAnalyticsEnabled(enabled: Boolean) = preferences.edit().putBoolean(ANALYTICS, enabled).apply()

    /** When the last backup was made, in seconds since the epoch; null before the first one. */
    val lastBackupDateSeconds: Flow<Long?> =
        preferences.observe(LAST_BACKUP) { if (contains(LAST_BACKUP)) getLong(LAST_BACKUP, 0) else null }

    fun setLastBackupDateSeconds(seconds: Long) = preferences.edit().putLong(LAST_BACKUP, seconds).apply()

    /** Whether home has welcomed the account on this device. */
    fun isWelcomeDialogShown(): Boolean = preferences.getBoolean(WELCOME_DIALOG_SHOWN, false)

    fun setWelcomeDialogShown() {
        preferences.edit().putBoolean(WELCOME_DIALOG_SHOWN, true).apply()
    }

    /** Whether the availability dialog explains each status again; the user can turn it off. */
    fun shouldShowStatusRationale(): Boolean = preferences.getBoolean(STATUS_RATIONALE, true)

    fun dontShowStatusRationaleAgain() {
        preferences.edit().putBoolean(STATUS_RATIONALE, false).apply()
    }

    private companion object {
        const val WELCOME_DIALOG_SHOWN = "welcome_dialog_shown"
        const val STATUS_RATIONALE = "show_status_rationale"
        const val ANALYTICS = "anonymous_usage_data"
        const val LAST_BACKUP = "last_backup_date_seconds"
    }
}
