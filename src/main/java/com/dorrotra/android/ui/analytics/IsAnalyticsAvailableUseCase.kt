/*
 * Holds the core logic, the build's analytics configuration and the per-user data-store provider,
 * all injected, and declares nothing else.
 */
package com.dorrotra.android.ui.analytics

import com.dorrotra.android.datastore.UserDataStoreProvider
import com.dorrotra.kalium.logic.CoreLogic
import javax.inject.Inject

class IsAnalyticsAvailableUseCase @Inject constructor(
    private val coreLogic: CoreLogic,
    private val analyticsEnabled: AnalyticsConfiguration,
    private val userDataStoreProvider: UserDataStoreProvider
)
