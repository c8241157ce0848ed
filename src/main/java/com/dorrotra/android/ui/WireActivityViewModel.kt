package com.dorrotra.android.ui

import android.net.Uri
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
import com.dorrotra.android.feature.ShouldStartPersistentWebSocketServiceUseCase
import com.dorrotra.android.feature.StartPersistentWebsocketIfNecessaryUseCase
import com.dorrotra.android.ui.destinations.DirectionDestination
import com.dorrotra.android.ui.destinations.HomeScreenDestination
import com.dorrotra.android.ui.destinations.MigrationScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginScreenDestination
import com.dorrotra.android.ui.destinations.RegisterDeviceScreenDestination
import com.dorrotra.android.ui.destinations.WelcomeScreenDestination
import com.dorrotra.android.ui.theme.ThemeOption
import com.dorrotra.android.util.AppVersionMgr
import com.dorrotra.android.util.CurrentScreenManager
import com.dorrotra.android.util.deeplink.DeepLinkProcessor
import com.dorrotra.android.util.deeplink.DeepLinkResult
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.common.error.NetworkFailure
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.configuration.server.ServerConfig
import com.dorrotra.kalium.logic.data.id.QualifiedID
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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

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

    /** What the activity is told to do: sign in again when the account's token was refused. */
    private val mutableActions = MutableSharedFlow<WireActivityViewAction>(extraBufferCapacity = 1)
    val actions: SharedFlow<WireActivityViewAction> = mutableActions

    /** The clients added to the account that the new-clients dialog shows, while there are some. */
    var newClientsData by mutableStateOf<NewClientsData?>(null)
        private set

    init {
        viewModelScope.launch {
            currentSessionFlow.get()().collect { session ->
                if (session is CurrentSessionResult.Success && !session.accountInfo.isValid()) mutableActions.emit(OnAuthorizationNeeded)
            }
        }
        viewModelScope.launch { observeNewClients.get()().collect { newClientsData = NewClientsData.fromUseCaseResul(it) } }
        // the persistent websocket service runs while an account keeps a persistent connection: from its sign-in on
        viewModelScope.launch {
            coreLogic.getGlobalScope().observePersistentWebSocketConnectionStatus().collect {
                StartPersistentWebsocketIfNecessaryUseCase(servicesManager.get(), ShouldStartPersistentWebSocketServiceUseCase(coreLogic))()
            }
        }
    }

    /** The theme the user picked for the app. */
    val themeOption: Flow<ThemeOption> by lazy { globalDataStore.get().selectedThemeOptionFlow() }

    /** Whether the current account hides the app's screens from screenshots and the recent-apps view. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val isScreenshotCensoringEnabled: Flow<Boolean>
        get() = currentSessionFlow.get()().flatMapLatest { session ->
            (session as? CurrentSessionResult.Success)?.let {
                observeScreenshotCensoringConfigUseCaseProviderFactory.create(it.accountInfo.userId).observeScreenshotCensoringConfig()
            } ?: flowOf(false)
        }

    /**
     * Where the app starts: the migration while the old app's data waits for it (after an update);
     * for the signed-in account, its [signedInDestination]; without one, or when it must sign in
     * again, the login flow that [canUseNewLogin] picks: the new login or the welcome screen of the
     * old one.
     */
    fun startDestination(canUseNewLogin: Boolean): Route {
        val session = coreLogic.getGlobalScope().currentSession()
        return when {
            migrationManager.get().isMigrationRequired() -> MigrationScreenDestination

            session !is CurrentSessionResult.Success || !session.accountInfo.isValid() ->
                if (canUseNewLogin) NewLoginScreenDestination else WelcomeScreenDestination

            else -> signedInDestination(session.accountInfo.userId)
        }
    }

    /** Where the signed-in account [userId] goes: the client registration when this device has no client of it yet, else home, whose sync this starts. */
    fun signedInDestination(userId: QualifiedID): DirectionDestination = when {
        runBlocking { coreLogic.getSessionScope(userId).client.needsToRegisterClient() } -> RegisterDeviceScreenDestination

        else -> HomeScreenDestination.also { observeSyncStateUseCaseProviderFactory.create(userId).observeSyncState() }
    }

    /** The new-clients dialog was seen: its clients are new no more. */
    fun dismissNewClientsDialog() {
        newClientsData?.let { clearNewClientsForUser.get()(it.userId) }
        newClientsData = null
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

    /** The custom backend a deep link named, while its dialog shows: its details, or that they could not be fetched. */
    var customServerDialog: CustomServerDialog? by mutableStateOf(null)
        private set

    /** Handles the deep link the activity was started with, if any. */
    fun handleDeepLink(uri: Uri?) {
        (deepLinkProcessor.get()(uri) as? DeepLinkResult.CustomServerConfig)?.let { loadServerConfig(it.url) }
    }

    /** Fetches the backend's configuration file at [url] (no dialog meanwhile); without a network, says so (and can try again). */
    fun loadServerConfig(url: String) {
        customServerDialog = null
        viewModelScope.launch {
            val result = withContext(dispatchers.io()) { getServerConfigUseCase.get()(url) }
            customServerDialog = when {
                result is GetServerConfigUseCase.Result.Success -> CustomServerDialog.Details(result.serverLinks)
                (result as GetServerConfigUseCase.Result.Failure).cause is NetworkFailure.NoNetworkConnection -> CustomServerDialog.NoNetwork(url)
                else -> null
            }
        }
    }

    fun dismissCustomServerDialog() {
        customServerDialog = null
    }

    /** Puts off an update that is not required. */
    fun dismissAppUpdate() {
        if (appUpdate?.required == false) appUpdate = null
    }
}

/** The dialog of a custom backend's deep link. */
sealed interface CustomServerDialog {
    data class Details(val serverLinks: ServerConfig.Links) : CustomServerDialog
    data class NoNetwork(val configUrl: String) : CustomServerDialog
}
