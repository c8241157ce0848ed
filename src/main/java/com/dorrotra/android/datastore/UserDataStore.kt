package com.dorrotra.android.datastore

import android.content.Context
import com.dorrotra.kalium.logic.data.id.QualifiedID

/**
 * The app's settings of one account.
 */
class UserDataStore(private val context: Context, val userId: QualifiedID) {
    private val preferences by lazy {
        context.getSharedPreferences("user-data-store-${userId.value}@${userId.domain}", Context.MODE_PRIVATE)
    }

    /** Whether home has welcomed the account on this device. */
    fun isWelcomeDialogShown(): Boolean = preferences.getBoolean(WELCOME_DIALOG_SHOWN, false)

    fun setWelcomeDialogShown() {
        preferences.edit().putBoolean(WELCOME_DIALOG_SHOWN, true).apply()
    }

    /** The account's answer to sharing anonymous usage data; null until it is asked. */
    fun isAnonymousUsageDataEnabled(): Boolean? =
        if (preferences.contains(ANONYMOUS_USAGE_DATA)) preferences.getBoolean(ANONYMOUS_USAGE_DATA, false) else null

    fun setAnonymousUsageDataEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(ANONYMOUS_USAGE_DATA, enabled).apply()
    }

    /** Whether the availability dialog explains each status again; the user can turn it off. */
    fun shouldShowStatusRationale(): Boolean = preferences.getBoolean(STATUS_RATIONALE, true)

    fun dontShowStatusRationaleAgain() {
        preferences.edit().putBoolean(STATUS_RATIONALE, false).apply()
    }

    private companion object {
        const val WELCOME_DIALOG_SHOWN = "welcome_dialog_shown"
        const val ANONYMOUS_USAGE_DATA = "anonymous_usage_data_enabled"
        const val STATUS_RATIONALE = "show_status_rationale"
    }
}
