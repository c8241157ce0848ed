/*
 * Lets the debug page send this device's notification token to the backend on demand, and keeps
 * the outcome as Compose state. Hilt injects many helpers, but the one action here is
 * forceSendFCMToken. It runs the send use case in viewModelScope and stores its result in
 * fcmTokenResult, which DebugScreen reads to label its row. Each press starts a new coroutine, and
 * the field holds whichever result was stored last.
 */
package com.dorrotra.android.ui.debug

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.analytics.GetCurrentAnalyticsTrackingIdentifierUseCase
import com.dorrotra.kalium.logic.feature.e2ei.CheckCrlRevocationListUseCase
import com.dorrotra.kalium.logic.feature.keypackage.MLSKeyPackageCountUseCase
import com.dorrotra.kalium.logic.feature.notificationToken.SendFCMTokenResult
import com.dorrotra.kalium.logic.feature.notificationToken.SendFCMTokenUseCase
import com.dorrotra.kalium.logic.feature.user.GetDefaultProtocolUseCase
import com.dorrotra.kalium.logic.feature.user.SelfServerConfigUseCase
import com.dorrotra.kalium.logic.sync.periodic.UpdateApiVersionsScheduler
import com.dorrotra.kalium.logic.sync.slow.RestartSlowSyncProcessForRecoveryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The debug page's data options: registering this device's push token with the backend again, by hand. */
@HiltViewModel
class DebugDataOptionsViewModelImpl @Inject constructor(
    private val context: Context,
    private val currentAccount: QualifiedID,
    private val globalDataStore: GlobalDataStore,
    private val updateApiVersions: UpdateApiVersionsScheduler,
    private val mlsKeyPackageCount: MLSKeyPackageCountUseCase,
    private val restartSlowSyncProcessForRecovery: RestartSlowSyncProcessForRecoveryUseCase,
    private val checkCrlRevocationList: CheckCrlRevocationListUseCase,
    private val getCurrentAnalyticsTrackingIdentifier: GetCurrentAnalyticsTrackingIdentifierUseCase,
    private val sendFCMToken: SendFCMTokenUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val selfServerConfigUseCase: SelfServerConfigUseCase,
    private val getDefaultProtocolUseCase: GetDefaultProtocolUseCase
) : ViewModel() {

    /** How the last registration of the push token went; null before the first. */
    var fcmTokenResult by mutableStateOf<SendFCMTokenResult?>(null)
        /**
         * Only this view model writes the result. Readers see it through snapshot state and
         * recompose when it changes.
         */
        private set

    /**
     * Nothing blocks repeated taps. Each tap launches its own send, and when sends overlap, the
     * last one to finish decides the result shown.
     */
    fun forceSendFCMToken() {
        // viewModelScope runs on the main dispatcher, so the state write happens on the main
        // thread. The injected dispatcherProvider is not used for this launch. If the view model
        // is cleared during a send, the coroutine is cancelled and the field keeps its earlier
        // value.
        viewModelScope.launch { fcmTokenResult = sendFCMToken() }
    }
}
