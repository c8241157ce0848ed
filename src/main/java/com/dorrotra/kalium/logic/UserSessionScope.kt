/*
 * Holds everything one signed-in account uses: its database and metadata, stored configuration,
 * crypto and file directories, and an authenticated network client with the APIs built on it. It
 * also holds the feature scopes and use cases composed from these parts. Properties declared by
 * lazy are built once, on first read, and then shared; the get() ones build a new object on every
 * read, but the lazy parts they receive are still shared. The object graph is built on demand, in
 * whatever order callers touch it: reading calls builds callManager, which builds messages, whose
 * calling callback leads back to callManager. sessionScope carries the background work and is
 * cancelled by the logout callback, which also closes and deletes the account's database before
 * calling endSession.
 */
package com.dorrotra.kalium.logic

import android.content.Context
import com.dorrotra.kalium.cells.CellsScope
import com.dorrotra.kalium.logic.data.auth.AccountTokenStorage
import com.dorrotra.kalium.logic.data.client.ProteusClientProviderImpl
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProviderImpl
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.SymmetricKeyRemoteRepository
import com.dorrotra.kalium.logic.data.symmetric.SymmetricKeyRepository
import com.dorrotra.kalium.logic.data.symmetrickeys.SymmetricKeysDataSource
import com.dorrotra.kalium.logic.data.symmetrickeys.SymmetricKeysRepository
import com.dorrotra.kalium.logic.data.symmetrickeys.SymmetricProtocolVersion
import com.dorrotra.kalium.logic.feature.conversation.DeleteConversationLocallyUseCase
import com.dorrotra.kalium.logic.feature.message.plain.ProtocolVersionPerClientResolver
import com.dorrotra.kalium.logic.feature.message.plain.ReadReceiptProtocolPersistentCacheStoreImpl
import com.dorrotra.kalium.logic.feature.message.plain.ReadReceiptProtocolRegistrationStore
import com.dorrotra.kalium.logic.feature.message.plain.ReadReceiptProtocolRegistrationStoreImpl
import com.dorrotra.kalium.logic.feature.message.plain.ReadReceiptProtocolVersionResolverImpl
import com.dorrotra.kalium.logic.feature.message.plain.RetryRegisterReadReceiptProtocolWorker
import com.dorrotra.kalium.logic.feature.message.plain.RetryRegisterReadReceiptProtocolWorkerImpl
import com.dorrotra.kalium.logic.feature.message.receipt.ConversationWorkQueueImpl
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptV2LifecycleSlsReporterImpl
import com.dorrotra.kalium.logic.feature.message.receipt.SendConfirmationUseCaseImpl
import com.dorrotra.kalium.logic.feature.user.readReceipts.ObserveReadReceiptsEnabledUseCase
import com.dorrotra.kalium.logic.feature.migration.MigrationScope
import com.dorrotra.kalium.logic.feature.notificationToken.SendFCMTokenUseCase
import com.dorrotra.kalium.logic.feature.notificationToken.StorePushTokenUseCase
import com.dorrotra.kalium.logic.featureFlags.KaliumConfigs
import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.authenticated.asset.AssetApi
import com.dorrotra.kalium.network.api.authenticated.service.ServiceApi
import com.dorrotra.kalium.network.NetworkStateObserver
import com.dorrotra.kalium.network.api.base.authenticated.message.MessageApi
import com.dorrotra.kalium.network.api.base.authenticated.symmetrickeys.SymmetricKeysApi
import com.dorrotra.kalium.network.api.v1.authenticated.SymmetricKeysApiV1
import com.dorrotra.kalium.persistence.dao.MetadataDAO
import com.dorrotra.kalium.persistence.dao.MetadataDAOImpl
import com.dorrotra.kalium.persistence.GlobalDatabase
import com.dorrotra.kalium.logic.data.user.UserConfigStorage
import com.dorrotra.kalium.persistence.db.UserDatabaseProvider
import java.io.File
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.id.FederatedIdMapper
import com.dorrotra.kalium.logic.data.call.CallRepository
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import com.dorrotra.kalium.logic.feature.analytics.GetCurrentAnalyticsTrackingIdentifierUseCase
import com.dorrotra.kalium.logic.feature.applock.MarkTeamAppLockStatusAsNotifiedUseCase
import com.dorrotra.kalium.logic.feature.auth.AuthenticationScope
import com.dorrotra.kalium.logic.feature.auth.LogoutUseCase
import com.dorrotra.kalium.logic.feature.backup.BackupScope
import com.dorrotra.kalium.logic.feature.call.CallManager
import com.dorrotra.kalium.logic.feature.call.CallsScope
import com.dorrotra.kalium.logic.feature.channels.ChannelsScope
import com.dorrotra.kalium.logic.feature.client.ClientScope
import com.dorrotra.kalium.logic.feature.client.MLSClientManager
import com.dorrotra.kalium.logic.feature.connection.BlockUserUseCase
import com.dorrotra.kalium.logic.feature.connection.ConnectionScope
import com.dorrotra.kalium.logic.feature.connection.UnblockUserUseCase
import com.dorrotra.kalium.logic.data.conversation.UsersTyping
import com.dorrotra.kalium.logic.feature.conversation.ConversationScope
import com.dorrotra.kalium.logic.feature.conversation.ObserveOtherUserSecurityClassificationLabelUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveSecurityClassificationLabelUseCase
import com.dorrotra.kalium.logic.feature.conversation.keyingmaterials.KeyingMaterialsManager
import com.dorrotra.kalium.logic.feature.debug.DebugScope
import com.dorrotra.kalium.logic.feature.e2ei.CheckCrlRevocationListUseCase
import com.dorrotra.kalium.logic.feature.e2ei.EnrollE2EIUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.FetchConversationMLSVerificationStatusUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetMLSClientIdentityUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetMembersE2EICertificateStatusesUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetUserE2eiCertificatesUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.IsOtherUserE2EIVerifiedUseCase
import com.dorrotra.kalium.logic.feature.featureConfig.FeatureFlagsSyncWorker
import com.dorrotra.kalium.logic.feature.legalhold.MembersHavingLegalHoldClientUseCase
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldRequestUseCase
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldStateForSelfUserUseCase
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldStateForUserUseCase
import com.dorrotra.kalium.logic.feature.message.MessageScope
import com.dorrotra.kalium.logic.feature.mlsmigration.MLSMigrationManager
import com.dorrotra.kalium.logic.feature.personaltoteamaccount.CanMigrateFromPersonalToTeamUseCase
import com.dorrotra.kalium.logic.feature.search.SearchScope
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveSelfDeletionTimerSettingsForConversationUseCase
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveTeamSettingsSelfDeletingStatusUseCase
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.PersistNewSelfDeletionTimerUseCase
import com.dorrotra.kalium.logic.feature.server.GetTeamUrlUseCase
import com.dorrotra.kalium.logic.feature.service.ServiceScope
import com.dorrotra.kalium.logic.feature.sessionreset.ResetSessionUseCase
import com.dorrotra.kalium.logic.feature.team.TeamScope
import com.dorrotra.kalium.logic.feature.user.GetDefaultProtocolUseCase
import com.dorrotra.kalium.logic.feature.user.IsE2EIEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.IsFileSharingEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.IsMLSEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.MarkFileSharingChangeAsNotifiedUseCase
import com.dorrotra.kalium.logic.feature.user.MarkSelfDeletionStatusAsNotifiedUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveFileSharingStatusUseCase
import com.dorrotra.kalium.logic.feature.user.UserScope
import com.dorrotra.kalium.logic.feature.user.guestroomlink.MarkGuestLinkFeatureFlagAsNotChangedUseCase
import com.dorrotra.kalium.logic.feature.user.guestroomlink.ObserveGuestRoomLinkFeatureFlagUseCase
import com.dorrotra.kalium.logic.feature.user.migration.MigrateFromPersonalToTeamUseCase
import com.dorrotra.kalium.logic.feature.user.screenshotCensoring.ObserveScreenshotCensoringConfigUseCase
import com.dorrotra.kalium.logic.feature.user.screenshotCensoring.PersistScreenshotCensoringConfigUseCase
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.GetPersistentWebSocketStatus
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.PersistPersistentWebSocketConnectionStatusUseCase
import com.dorrotra.kalium.logic.sync.ObserveSyncStateUseCase
import com.dorrotra.kalium.logic.sync.SyncManager
import com.dorrotra.kalium.logic.sync.slow.SlowSyncWorker
import com.dorrotra.kalium.network.UnauthenticatedNetworkClient
import com.dorrotra.kalium.logic.data.connection.RemoteConnections
import com.dorrotra.kalium.network.api.authenticated.access.AccessApi
import com.dorrotra.kalium.network.api.authenticated.client.ClientApi
import com.dorrotra.kalium.network.api.authenticated.connection.ConnectionApi
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationApi
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationSettingsApi
import com.dorrotra.kalium.network.api.authenticated.notification.PushTokenApi
import com.dorrotra.kalium.network.api.authenticated.self.SelfApi
import com.dorrotra.kalium.network.api.authenticated.user.UserApi
import com.dorrotra.kalium.persistence.model.LogoutReason
import com.dorrotra.kalium.logic.sync.receiver.AccountEventHandler
import com.dorrotra.kalium.logic.sync.receiver.SyncPendingEventsUseCase
import com.dorrotra.kalium.network.api.authenticated.notification.NotificationApi
import com.dorrotra.kalium.network.api.authenticated.prekey.PreKeyApi
import kotlinx.coroutines.sync.Mutex

/**
 * What one signed-in account can do: its use cases, directly or through the feature scopes it holds.
 * [CoreLogic.getSessionScope] keeps one per account.
 */
class UserSessionScope internal constructor(
    val userId: QualifiedID,
    private val appContext: Context,
    private val kaliumConfigs: KaliumConfigs,
    private val userAgent: String,
    private val accountTokens: AccountTokenStorage,
    private val networkStateObserver: NetworkStateObserver,
    private val globalDatabase: Lazy<GlobalDatabase>,
    private val endSession: () -> Unit
) {
    /** Runs the session's background work: refreshes, timers, the registration worker. */
    private val sessionScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The provider is keyed by the account id in DAO form. The logout callback closes this same
     * provider and deletes the database named by UserDatabaseProvider.databaseName for that same
     * key.
     */
    private val userDatabaseProvider by lazy { UserDatabaseProvider(appContext, userId.toDao()) }
    /**
     * The database is opened only when something first reads userDatabase. Every repository, scope
     * and use case of this session that takes it shares this one instance.
     */
    internal val userDatabase by lazy { userDatabaseProvider.database }
    /**
     * The per-account metadata store. currentClientIdProvider, userConfig, the read receipt cache
     * and registration store, the push token use cases and the pending-events reader all go
     * through this single DAO.
     */
    internal val metadataDAO: MetadataDAO by lazy { MetadataDAOImpl(userDatabase.metadataQueries) }
    /**
     * The current client id is read from the metadata table, so every client-dependent use case
     * here sees the same id.
     */
    internal val currentClientIdProvider by lazy { CurrentClientIdProviderImpl(metadataDAO) }
    /**
     * Stored settings such as screenshot censoring and whether read receipts are enabled live in
     * the metadata table through this storage.
     */
    private val userConfig by lazy { UserConfigStorage(metadataDAO) }

    /** The account's backend: the id of its server configuration, which is the backend's API address. */
    private val serverConfigId: String?
        get() = globalDatabase.value.accountsQueries.fullAccountInfo(userId.toDao()).executeAsOneOrNull()?.server_config_id

    // the account's backend, at its API address, with the account's access token
    private val authenticatedNetworkClient by lazy {
        // The base URL and the token are passed as lambdas, so each call of them reads the current
        // server_config_id row and token rather than the values at construction. When the account
        // has no access token, the token lambda throws from requireNotNull. The trailing lambda
        // only marks the account as logged out with SESSION_EXPIRED in the global database; it
        // does not cancel sessionScope or touch the account's database.
        AuthenticatedNetworkClient(
            { kaliumConfigs.apiBaseUrl(serverConfigId) },
            { requireNotNull(accountTokens.accessToken(userId)) { "the account has no access token" } },
            userAgent
        ) {
            // the backend refused the token: the account is signed out until it signs in again
            globalDatabase.value.accountsQueries.markAccountAsLoggedOut(LogoutReason.SESSION_EXPIRED, userId.toDao())
        }
    }
    /**
     * clientApi, userApi, conversationApi, connectionApi and selfApi all wrap the one
     * authenticated client, so they share its base URL, token and logged-out handler.
     */
    private val clientApi by lazy { ClientApi(authenticatedNetworkClient) }
    private val userApi by lazy { UserApi(authenticatedNetworkClient) }
    private val conversationApi by lazy { ConversationApi(authenticatedNetworkClient) }
    private val connectionApi by lazy { ConnectionApi(authenticatedNetworkClient) }
    private val selfApi by lazy { SelfApi(authenticatedNetworkClient) }

    /** Pulls the account's data from the backend: the first time it is asked for, and when restarted. */
    internal val syncManager by lazy {
        // SyncManager gets the session's coroutine scope and a factory, and each run of the
        // factory builds and invokes a new SlowSyncWorker. client is read inside the lambda, not
        // when syncManager is built. That matters because ClientScope itself takes syncManager, so
        // the two lazies would need each other if both were read at construction.
        SyncManager(sessionScope) {
            SlowSyncWorker(userId, userDatabase, userApi, conversationApi, connectionApi, client.fetchSelfClientsFromRemote)()
        }
    }
    /**
     * The symmetric keys API is fixed to its V1 implementation. Both repositories below wrap this
     * one API instance.
     */
    private val symmetricKeysApi: SymmetricKeysApi by lazy { SymmetricKeysApiV1(authenticatedNetworkClient) }
    internal val symmetricKeyRepository: SymmetricKeyRepository by lazy { SymmetricKeyRemoteRepository(symmetricKeysApi) }
    internal val symmetricKeysRepository: SymmetricKeysRepository by lazy { SymmetricKeysDataSource(symmetricKeysApi) }

    internal val protocolVersionResolver: ProtocolVersionPerClientResolver by lazy {
        ReadReceiptProtocolVersionResolverImpl(
            symmetricKeysRepository,
            ReadReceiptProtocolPersistentCacheStoreImpl(metadataDAO, "${userId.value}@${userId.domain}"),
            sessionScope
        )
    }
    /**
     * Registration state is kept in the metadata table. The retry worker receives this same store,
     * so the worker and anything else reading this property see one state.
     */
    internal val readReceiptProtocolRegistrationStore: ReadReceiptProtocolRegistrationStore by lazy {
        ReadReceiptProtocolRegistrationStoreImpl(metadataDAO)
    }

    /** Registers this client's symmetric protocol version until it succeeds, and again each day. */
    internal val retryRegisterReadReceiptProtocolWorker: RetryRegisterReadReceiptProtocolWorker by lazy {
        // Passing sessionScope.coroutineContext makes the worker's jobs children of the session's
        // SupervisorJob: logout's cancel stops them, and a failing job does not cancel its
        // siblings. networkStateObserver is the one handed in by the constructor, shared with the
        // rest of the app.
        RetryRegisterReadReceiptProtocolWorkerImpl(
            protocolVersion = SymmetricProtocolVersion.CURRENT,
            clientIdProvider = currentClientIdProvider,
            symmetricKeysRepository = symmetricKeysRepository,
            registrationStore = readReceiptProtocolRegistrationStore,
            networkStateObserver = networkStateObserver,
            successReregisterTtl = 24.hours,
            coroutineContext = sessionScope.coroutineContext,
            lifecycleSlsReporter = ReadReceiptV2LifecycleSlsReporterImpl()
        )
    }

    internal val proteusClientProvider: ProteusClientProviderImpl by lazy {
        // Each account gets its own crypto directory under the app's files directory, at
        // "proteus/value@domain". The store key is fetched through a lambda, so it is read from
        // the token storage when the provider asks for it.
        ProteusClientProviderImpl(File(appContext.filesDir, "proteus/${userId.value}@${userId.domain}").path) {
            accountTokens.cryptoStoreKey(userId)
        }
    }

    val authentication: AuthenticationScope by lazy {
        // serverConfigId is read once here, when authentication is first built, and a null becomes
        // an empty string. The unauthenticated client's URL lambda, by contrast, rereads the id on
        // each call.
        AuthenticationScope(serverConfigId.orEmpty(), UnauthenticatedNetworkClient({ kaliumConfigs.apiBaseUrl(serverConfigId) }, userAgent))
    }
    /**
     * Building backup also builds kaliumFileSystem and opens the account's database if nothing has
     * opened them yet.
     */
    val backup: BackupScope by lazy { BackupScope(userId, currentClientIdProvider, userDatabase, kaliumFileSystem) }
    /**
     * blockUser, unblockUser and connection each build their own RemoteConnections, but over the
     * same connectionApi and database.
     */
    val blockUser: BlockUserUseCase get() = BlockUserUseCase(RemoteConnections(connectionApi, userDatabase))
    /**
     * Reading calls builds callManager, and through it messages, whose sender callManager needs.
     */
    val calls: CallsScope by lazy { CallsScope(callManager) }

    /** The session's side of the calling engine: the calls' use cases, and the call messages that arrive, go to it. */
    internal val callManager by lazy {
        // messages is built with a callback that calls callManager.onCallingMessage. That callback
        // reads callManager only when a calling message arrives, not while messages is being
        // built, so reading either property first does not make the two lazy initializers need
        // each other.
        CallManager(userId, currentClientIdProvider, messages.messageSender, userDatabase, CallRepository(), sessionScope)
    }
    /**
     * Checks the self user through the usersQueries of this account's database;
     * migrateFromPersonalToTeam below uses the same queries together with selfApi.
     */
    val canMigrateFromPersonalToTeam: CanMigrateFromPersonalToTeamUseCase get() = CanMigrateFromPersonalToTeamUseCase(userId, userDatabase.usersQueries)
    /**
     * Cells uses its own base URL from kaliumConfigs, not the account's backend. The token is
     * handed over without the requireNotNull check that the authenticated client applies.
     */
    val cells: CellsScope by lazy { CellsScope(kaliumConfigs.cellsBaseUrl) { accountTokens.accessToken(userId) } }
    /**
     * Reading channels also builds users. It gets its own ConversationSettingsApi instance,
     * separate from the one conversations receives, though both wrap the same client.
     */
    val channels: ChannelsScope by lazy { ChannelsScope(users, userDatabase.conversationsQueries, ConversationSettingsApi(authenticatedNetworkClient)) }
    val checkCrlRevocationList: CheckCrlRevocationListUseCase get() = CheckCrlRevocationListUseCase()
    /**
     * ClientScope receives syncManager; see syncManager for why its factory reads client lazily.
     */
    val client: ClientScope by lazy {
        ClientScope(userId, clientApi, userDatabase, currentClientIdProvider, proteusClientProvider, syncManager)
    }
    val connection: ConnectionScope by lazy {
        // The one-to-one conversation use case is handed over as a lambda, so conversations is
        // built only when the connection scope asks for it.
        ConnectionScope(RemoteConnections(connectionApi, userDatabase)) { conversations.getOrCreateOneToOneConversation }
    }
    val conversations: ConversationScope by lazy {
        // Building conversations also builds users, for the typing indicator setting, and
        // messages, for hybridReadReceiptSender. It receives the same usersTyping instance that
        // syncPendingEvents gets, so the typing events stored by one are the ones the other reads.
        // usersTyping is declared further down the class; this works only because conversations is
        // lazy and is first read after the constructor has finished.
        ConversationScope(
            userId, userDatabase, conversationApi, ConversationSettingsApi(authenticatedNetworkClient), usersTyping, users.observeTypingIndicatorEnabled,
            ConversationWorkQueueImpl(sessionScope),
            SendConfirmationUseCaseImpl(
                userId, currentClientIdProvider, userDatabase.messagesQueries, ObserveReadReceiptsEnabledUseCase(userConfig), messages.hybridReadReceiptSender
            )
        )
    }
    /**
     * The push token sender reads the stored token and client id from the same metadata store that
     * storePushToken writes to.
     */
    val debug: DebugScope by lazy { DebugScope(SendFCMTokenUseCase(metadataDAO, currentClientIdProvider, PushTokenApi(authenticatedNetworkClient))) }
    val deleteConversationLocally: DeleteConversationLocallyUseCase get() = DeleteConversationLocallyUseCase(userDatabase.conversationsQueries)
    /**
     * This and the other getters built with no arguments take no session state, so each read
     * constructs a new instance.
     */
    val featureFlagsSyncWorker: FeatureFlagsSyncWorker get() = FeatureFlagsSyncWorker()
    val federatedIdMapper: FederatedIdMapper get() = FederatedIdMapper()
    val fetchConversationMLSVerificationStatus: FetchConversationMLSVerificationStatusUseCase get() = FetchConversationMLSVerificationStatusUseCase()
    val getCurrentAnalyticsTrackingIdentifier: GetCurrentAnalyticsTrackingIdentifierUseCase get() = GetCurrentAnalyticsTrackingIdentifierUseCase()
    val getDefaultProtocol: GetDefaultProtocolUseCase get() = GetDefaultProtocolUseCase()
    val getMLSClientIdentity: GetMLSClientIdentityUseCase get() = GetMLSClientIdentityUseCase(userId, userDatabase, metadataDAO)
    val getMembersE2EICertificateStatuses: GetMembersE2EICertificateStatusesUseCase get() = GetMembersE2EICertificateStatusesUseCase()
    /**
     * This getter and persistPersistentWebSocketConnectionStatus read and write the account's row
     * in the global accountsQueries, not the per-account database.
     */
    val getPersistentWebSocketStatus: GetPersistentWebSocketStatus get() = GetPersistentWebSocketStatus(userId, globalDatabase.value.accountsQueries)
    val getTeamUrl: GetTeamUrlUseCase get() = GetTeamUrlUseCase()
    /**
     * The ACME discovery URL comes from kaliumConfigs. The crypto provider and the metadata store
     * are the same instances that messages and the client scope use.
     */
    val enrollE2EI: EnrollE2EIUseCase
        get() = EnrollE2EIUseCase(userId, kaliumConfigs.acmeDiscoveryUrl, currentClientIdProvider, proteusClientProvider, userDatabase, metadataDAO)
    val getUserE2eiCertificates: GetUserE2eiCertificatesUseCase get() = GetUserE2eiCertificatesUseCase()
    val isE2EIEnabled: IsE2EIEnabledUseCase get() = IsE2EIEnabledUseCase()
    val isFileSharingEnabled: IsFileSharingEnabledUseCase get() = IsFileSharingEnabledUseCase()
    val isMLSEnabled: IsMLSEnabledUseCase get() = IsMLSEnabledUseCase()
    val isOtherUserE2EIVerified: IsOtherUserE2EIVerifiedUseCase get() = IsOtherUserE2EIVerifiedUseCase()
    /**
     * Account files live under "files/value@domain" in the app's files directory, shared by
     * backup, messages and users.
     */
    val kaliumFileSystem: KaliumFileSystem by lazy { KaliumFileSystem(File(appContext.filesDir, "files/${userId.value}@${userId.domain}")) }
    val keyingMaterialsManager: KeyingMaterialsManager get() = KeyingMaterialsManager()
    /**
     * Each read builds a new LogoutUseCase, and the trailing lambda is the cleanup it is given.
     * Nothing resets the lazy properties, so anything built before keeps its reference to the
     * closed database.
     */
    val logout: LogoutUseCase get() = LogoutUseCase(userId, globalDatabase.value, accountTokens, AccessApi(authenticatedNetworkClient)) {
        // Cancelling first stops the background jobs started in sessionScope, such as the retry
        // worker, sync and resolver, before the database they use is closed.
        sessionScope.cancel()
        // The database must be closed before it is deleted on the next line. Calling close on a
        // provider that was never read first constructs it through its lazy.
        userDatabaseProvider.close()
        appContext.deleteDatabase(UserDatabaseProvider.databaseName(userId.toDao()))
        // endSession runs last, only after the scope, the connection and the database file have
        // been dealt with.
        endSession()
    }
    val markFileSharingChangeAsNotified: MarkFileSharingChangeAsNotifiedUseCase get() = MarkFileSharingChangeAsNotifiedUseCase()
    val markGuestLinkFeatureFlagAsNotChanged: MarkGuestLinkFeatureFlagAsNotChangedUseCase get() = MarkGuestLinkFeatureFlagAsNotChangedUseCase()
    val markSelfDeletionStatusAsNotified: MarkSelfDeletionStatusAsNotifiedUseCase get() = MarkSelfDeletionStatusAsNotifiedUseCase()
    val markTeamAppLockStatusAsNotified: MarkTeamAppLockStatusAsNotifiedUseCase get() = MarkTeamAppLockStatusAsNotifiedUseCase()
    val membersHavingLegalHoldClient: MembersHavingLegalHoldClientUseCase get() = MembersHavingLegalHoldClientUseCase()
    /**
     * Calling messages arriving here are forwarded to callManager through the callback.
     * MessageApi, AssetApi and PreKeyApi are fresh wrappers over the shared authenticated client.
     */
    val messages: MessageScope by lazy {
        MessageScope(
            userId, userDatabase, MessageApi(authenticatedNetworkClient), currentClientIdProvider,
            protocolVersionResolver, proteusClientProvider, sessionScope, kaliumFileSystem, AssetApi(authenticatedNetworkClient),
            PreKeyApi(authenticatedNetworkClient), { conversation, sender, client, content -> callManager.onCallingMessage(conversation, sender, client, content) }
        )
    }

    /** One read of this client's event stream at a time, whoever asks (the persistent connection, a push). */
    private val pendingEventsMutex = Mutex()

    /** Who is typing in the account's conversations, as its event stream tells. */
    private val usersTyping = UsersTyping()

    /** Reads the events this client missed and stores what they carry. */
    val syncPendingEvents: SyncPendingEventsUseCase
        get() = SyncPendingEventsUseCase(
            NotificationApi(authenticatedNetworkClient), currentClientIdProvider, metadataDAO, messages.newMessageEventHandler, pendingEventsMutex, usersTyping,
            AccountEventHandler(
                userId, userDatabase, userApi, conversationApi, connectionApi, client.fetchSelfClientsFromRemote, conversations.getOrCreateOneToOneConversation
            )
        )
    /**
     * Uses selfApi and the same usersQueries that canMigrateFromPersonalToTeam checks.
     */
    val migrateFromPersonalToTeam: MigrateFromPersonalToTeamUseCase get() = MigrateFromPersonalToTeamUseCase(userId, selfApi, userDatabase.usersQueries)
    /**
     * Migration works on the same database, client id and crypto provider as the rest of the
     * session.
     */
    val migration: MigrationScope by lazy { MigrationScope(userDatabase, currentClientIdProvider, proteusClientProvider) }
    val mlsClientManager: MLSClientManager get() = MLSClientManager()
    val mlsMigrationManager: MLSMigrationManager get() = MLSMigrationManager()
    val observeFileSharingStatus: ObserveFileSharingStatusUseCase get() = ObserveFileSharingStatusUseCase()
    val observeGuestRoomLinkFeatureFlag: ObserveGuestRoomLinkFeatureFlagUseCase get() = ObserveGuestRoomLinkFeatureFlagUseCase()
    val observeLegalHoldRequest: ObserveLegalHoldRequestUseCase get() = ObserveLegalHoldRequestUseCase()
    val observeLegalHoldStateForSelfUser: ObserveLegalHoldStateForSelfUserUseCase get() = ObserveLegalHoldStateForSelfUserUseCase()
    val observeLegalHoldStateForUser: ObserveLegalHoldStateForUserUseCase get() = ObserveLegalHoldStateForUserUseCase()
    val observeOtherUserSecurityClassificationLabel: ObserveOtherUserSecurityClassificationLabelUseCase get() = ObserveOtherUserSecurityClassificationLabelUseCase()
    /**
     * This getter and persistScreenshotCensoringConfig share userConfig, so a setting persisted by
     * one is the one the other observes.
     */
    val observeScreenshotCensoringConfig: ObserveScreenshotCensoringConfigUseCase get() = ObserveScreenshotCensoringConfigUseCase(userConfig)
    val observeSecurityClassificationLabel: ObserveSecurityClassificationLabelUseCase get() = ObserveSecurityClassificationLabelUseCase()
    val observeSelfDeletionTimerSettingsForConversation: ObserveSelfDeletionTimerSettingsForConversationUseCase get() = ObserveSelfDeletionTimerSettingsForConversationUseCase(userDatabase.conversationsQueries)
    /**
     * Reading this builds syncManager if nothing has yet, with its factory not yet run.
     */
    val observeSyncState: ObserveSyncStateUseCase get() = ObserveSyncStateUseCase(syncManager)
    val observeTeamSettingsSelfDeletingStatus: ObserveTeamSettingsSelfDeletingStatusUseCase get() = ObserveTeamSettingsSelfDeletingStatusUseCase()
    val persistNewSelfDeletionTimer: PersistNewSelfDeletionTimerUseCase get() = PersistNewSelfDeletionTimerUseCase()
    val persistPersistentWebSocketConnectionStatus: PersistPersistentWebSocketConnectionStatusUseCase get() = PersistPersistentWebSocketConnectionStatusUseCase(userId, globalDatabase.value.accountsQueries)
    val persistScreenshotCensoringConfig: PersistScreenshotCensoringConfigUseCase get() = PersistScreenshotCensoringConfigUseCase(userConfig)
    /**
     * Maps ids relative to this account's userId.
     */
    val qualifiedIdMapper: QualifiedIdMapper get() = QualifiedIdMapper(userId)
    val resetSession: ResetSessionUseCase get() = ResetSessionUseCase()
    /**
     * Search combines the local database with userApi lookups.
     */
    val search: SearchScope by lazy { SearchScope(userId, userDatabase, userApi) }
    /**
     * Services come from the per-account serviceQueries and a fresh ServiceApi on the shared
     * client.
     */
    val service: ServiceScope by lazy { ServiceScope(userDatabase.serviceQueries, ServiceApi(authenticatedNetworkClient)) }
    /**
     * Stores the push token in the metadata store that the debug scope's SendFCMTokenUseCase
     * reads.
     */
    val storePushToken: StorePushTokenUseCase get() = StorePushTokenUseCase(metadataDAO)
    val team: TeamScope by lazy { TeamScope() }
    /**
     * Like blockUser, this builds its own RemoteConnections over the shared connectionApi and
     * database.
     */
    val unblockUser: UnblockUserUseCase get() = UnblockUserUseCase(RemoteConnections(connectionApi, userDatabase))
    val users: UserScope by lazy {
        // UserScope mixes the per-account database with the global accountsQueries. Reading it
        // opens the global database if nothing has yet.
        UserScope(userId, userDatabase, userApi, selfApi, globalDatabase.value.accountsQueries, userConfig, AssetApi(authenticatedNetworkClient), kaliumFileSystem)
    }
}
