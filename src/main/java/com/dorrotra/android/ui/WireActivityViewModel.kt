package com.dorrotra.android.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.di.ObserveIfE2EIRequiredDuringLoginUseCaseProvider
import com.dorrotra.android.di.ObserveScreenshotCensoringConfigUseCaseProvider
import com.dorrotra.android.di.ObserveSyncStateUseCaseProvider
import com.dorrotra.android.feature.AccountSwitchUseCase
import com.dorrotra.android.migration.MigrationManager
import com.dorrotra.android.services.ServicesManager
import com.dorrotra.android.ui.destinations.HomeScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginScreenDestination
import com.dorrotra.android.ui.destinations.WelcomeScreenDestination
import com.dorrotra.android.util.AppVersionMgr
import com.dorrotra.android.util.CurrentScreenManager
import com.dorrotra.android.util.deeplink.DeepLinkProcessor
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.appVersioning.ObserveIfAppUpdateRequiredUseCase
import com.dorrotra.kalium.logic.feature.client.ClearNewClientsForUserUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveNewClientsUseCase
import com.dorrotra.kalium.logic.feature.server.GetServerConfigUseCase
import com.dorrotra.kalium.logic.feature.session.CurrentSessionFlowUseCase
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.dorrotra.kalium.logic.feature.session.DoesValidSessionExistUseCase
import com.dorrotra.kalium.logic.feature.session.ObserveSessionsUseCase
import com.ramcosta.composedestinations.spec.Route
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WireActivityViewModel @Inject constructor(
    private val coreLogic: CoreLogic,
    private val dispatchers: DispatcherProvider,
    private val currentSessionFlow: Lazy<CurrentSessionFlowUseCase>,
    private val doesValidSessionExist: Lazy<DoesValidSessionExistUseCase>,
    private val getServerConfigUseCase: Lazy<GetServerConfigUseCase>,
    private val deepLinkProcessor: Lazy<DeepLinkProcessor>,
    private val observeSessions: Lazy<ObserveSessionsUseCase>,
    private val accountSwitch: Lazy<AccountSwitchUseCase>,
    private val migrationManager: Lazy<MigrationManager>,
    private val servicesManager: Lazy<ServicesManager>,
    private val observeSyncStateUseCaseProviderFactory: ObserveSyncStateUseCaseProvider.Factory,
    private val observeIfAppUpdateRequired: Lazy<ObserveIfAppUpdateRequiredUseCase>,
    private val observeNewClients: Lazy<ObserveNewClientsUseCase>,
    private val clearNewClientsForUser: Lazy<ClearNewClientsForUserUseCase>,
    private val currentScreenManager: Lazy<CurrentScreenManager>,
    private val observeScreenshotCensoringConfigUseCaseProviderFactory: ObserveScreenshotCensoringConfigUseCaseProvider.Factory,
    private val globalDataStore: Lazy<GlobalDataStore>,
    private val observeIfE2EIRequiredDuringLoginUseCaseProviderFactory: ObserveIfE2EIRequiredDuringLoginUseCaseProvider.Factory,
    private val workManager: Lazy<WorkManager>
) : ViewModel() {

    /**
     * Where the app starts: home for the signed-in account; without one, the login flow that
     * [canUseNewLogin] picks: the new login or the welcome screen of the old one.
     */
    fun startDestination(canUseNewLogin: Boolean): Route =
        when (coreLogic.getGlobalScope().currentSession()) {
            is CurrentSessionResult.Success -> HomeScreenDestination
            is CurrentSessionResult.Failure -> if (canUseNewLogin) NewLoginScreenDestination else WelcomeScreenDestination
        }

    /** The update the update server offers, while its dialog shows; null when this version is the newest. */
    var appUpdate: AppUpdate? by mutableStateOf(null)
        private set

    /** Asks the update server (AppVersionMgr) for the newest version; without an answer there is no dialog. */
    fun checkForAppUpdate(currentAppVersion: Int) {
        AppVersionMgr.checkAppVersion { success, info ->
            if (success && info != null && info.mLastVerNumber > currentAppVersion) viewModelScope.launch {
                appUpdate = AppUpdate(info, required = info.mMinVerNumber > currentAppVersion)
            }
        }
    }

    /** Puts off an update that is not required. */
    fun dismissAppUpdate() {
        if (appUpdate?.required == false) appUpdate = null
    }
}
