/*
 * The dialog flag follows the account's stored analytics answer. It turns true only while no
 * answer is stored, and only if the build allows analytics. An answer is saved and hides the
 * dialog at once.
 */
package com.dorrotra.android.ui.analytics

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.UserDataStore
import com.dorrotra.kalium.logic.feature.user.SelfServerConfigUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Asks the account once whether it shares anonymous usage data, where the build can send it. */
@HiltViewModel
class AnalyticsUsageViewModel @Inject constructor(
    private val analyticsEnabled: AnalyticsConfiguration,
    private val dataStore: UserDataStore,
    private val selfServerConfigUseCase: SelfServerConfigUseCase
) : ViewModel() {
    /**
     * This is true while no answer is stored.
     */
    var shouldDisplayDialog by mutableStateOf(false)
        private set

    init {
        if (analyticsEnabled.isEnabled) {
            // A null answer means the user has never been asked. When the build turns analytics
            // off, the flag stays false.
            viewModelScope.launch { dataStore.isAnonymousUsageDataEnabled.collect { shouldDisplayDialog = it == null } }
        }
    }

    /**
     * The flag is reset right away instead of waiting for the store's flow to emit the new answer.
     */
    fun answer(agreed: Boolean) {
        dataStore.setIsAnonymousAnalyticsEnabled(agreed)
        shouldDisplayDialog = false
    }
}
