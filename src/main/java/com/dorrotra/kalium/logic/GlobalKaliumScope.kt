/*
 * Builds the use cases that need no signed-in account. Their inputs are the global database, the
 * account token storage and a lookup from a QualifiedID to that account's database. Every public
 * property is a custom getter, so each read constructs a new use case instance. The global
 * database is the one lazily created object this scope holds, and several of those instances read
 * through its accountsQueries, currentAccountQueries or serverConfigurationQueries.
 * isWebSocketEnabledByDefault reaches only AddAuthenticatedUserUseCase, and defaults to false when
 * the constructor is given no value.
 */
package com.dorrotra.kalium.logic

import com.dorrotra.kalium.logic.feature.appVersioning.ObserveIfAppUpdateRequiredUseCase
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidateEmailUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase
import com.dorrotra.kalium.logic.feature.auth.sso.ValidateSSOCodeUseCase
import com.dorrotra.kalium.logic.feature.client.ClearNewClientsForUserUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveNewClientsUseCase
import com.dorrotra.kalium.logic.feature.featureConfig.ObserveIsAppLockEditableUseCase
import com.dorrotra.kalium.logic.feature.migration.StoreMigratedServerConfigUseCase
import com.dorrotra.kalium.logic.feature.server.GetServerConfigUseCase
import com.dorrotra.kalium.logic.feature.server.ServerConfigForAccountUseCase
import com.dorrotra.kalium.logic.feature.server.UpdateApiVersionsUseCase
import com.dorrotra.kalium.logic.feature.session.CurrentSessionFlowUseCase
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import com.dorrotra.kalium.logic.feature.session.DeleteSessionUseCase
import com.dorrotra.kalium.logic.feature.session.DoesValidSessionExistUseCase
import com.dorrotra.kalium.logic.feature.session.GetSessionsUseCase
import com.dorrotra.kalium.logic.feature.session.ObserveSessionsUseCase
import com.dorrotra.kalium.logic.feature.session.UpdateCurrentSessionUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveValidAccountsUseCase
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.ObservePersistentWebSocketConnectionStatusUseCase
import com.dorrotra.kalium.logic.sync.periodic.UpdateApiVersionsScheduler
import com.dorrotra.kalium.logic.data.auth.AccountTokenStorage
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.persistence.GlobalDatabase
import com.dorrotra.kalium.persistence.UserDatabase

/**
 * What needs no signed-in account: sessions, server configs, validation of what a user types.
 * One per [CoreLogic].
 */
class GlobalKaliumScope internal constructor(
    globalDatabase: Lazy<GlobalDatabase>,
    private val accountTokens: () -> AccountTokenStorage,
    private val userDatabase: (QualifiedID) -> UserDatabase,
    private val isWebSocketEnabledByDefault: Boolean = false
) {
    /**
     * Delegating to the Lazy defers creating the global database until the first getter that
     * touches globalDatabase runs. Getters such as validateEmail or getServerConfig never touch
     * it, so they never open it.
     */
    private val globalDatabase by globalDatabase

    /**
     * accountTokens is a function and is called on every read of this property. The token storage
     * it returns is therefore fetched again each time rather than held by this scope.
     */
    val addAuthenticatedUser: AddAuthenticatedUserUseCase
        get() = AddAuthenticatedUserUseCase(globalDatabase.accountsQueries, accountTokens(), isWebSocketEnabledByDefault)
    /**
     * The lookup function itself is passed, not a database. The use case chooses the account's
     * database by QualifiedID only when it needs one.
     */
    val clearNewClientsForUser: ClearNewClientsForUserUseCase get() = ClearNewClientsForUserUseCase(userDatabase)
    /**
     * currentSession, currentSessionFlow and updateCurrentSession are all built over the same
     * currentAccountQueries of the one global database.
     */
    val currentSession: CurrentSessionUseCase get() = CurrentSessionUseCase(globalDatabase.currentAccountQueries)
    val currentSessionFlow: CurrentSessionFlowUseCase get() = CurrentSessionFlowUseCase(globalDatabase.currentAccountQueries)
    /**
     * deleteSession, doesValidSessionExist, getSessions, observeSessions and observeValidAccounts
     * all work on the accountsQueries that addAuthenticatedUser writes through.
     */
    val deleteSession: DeleteSessionUseCase get() = DeleteSessionUseCase(globalDatabase.accountsQueries)
    val doesValidSessionExist: DoesValidSessionExistUseCase get() = DoesValidSessionExistUseCase(globalDatabase.accountsQueries)
    val getServerConfig: GetServerConfigUseCase get() = GetServerConfigUseCase()
    val getSessions: GetSessionsUseCase get() = GetSessionsUseCase(globalDatabase.accountsQueries)
    val observeIfAppUpdateRequired: ObserveIfAppUpdateRequiredUseCase get() = ObserveIfAppUpdateRequiredUseCase()
    val observeIsAppLockEditable: ObserveIsAppLockEditableUseCase get() = ObserveIsAppLockEditableUseCase()
    /**
     * Reading the currentSessionFlow getter here means each read of observeNewClients also
     * constructs a fresh CurrentSessionFlowUseCase. That flow is paired with the per-account
     * database lookup.
     */
    val observeNewClients: ObserveNewClientsUseCase get() = ObserveNewClientsUseCase(currentSessionFlow, userDatabase)
    val observePersistentWebSocketConnectionStatus: ObservePersistentWebSocketConnectionStatusUseCase get() = ObservePersistentWebSocketConnectionStatusUseCase(globalDatabase.accountsQueries)
    val observeSessions: ObserveSessionsUseCase get() = ObserveSessionsUseCase(globalDatabase.accountsQueries)
    val observeValidAccounts: ObserveValidAccountsUseCase get() = ObserveValidAccountsUseCase(globalDatabase.accountsQueries)
    val serverConfigForAccount: ServerConfigForAccountUseCase get() = ServerConfigForAccountUseCase()
    /**
     * Migrated server configurations go through the serverConfigurationQueries of the global
     * database, so this getter opens that database on first use.
     */
    val storeMigratedServerConfig: StoreMigratedServerConfigUseCase
        get() = StoreMigratedServerConfigUseCase(globalDatabase.serverConfigurationQueries)
    /**
     * This use case and the scheduler on the next line receive nothing from this scope, so a new
     * instance is built on each read with no arguments.
     */
    val updateApiVersions: UpdateApiVersionsUseCase get() = UpdateApiVersionsUseCase()
    val updateApiVersionsScheduler: UpdateApiVersionsScheduler get() = UpdateApiVersionsScheduler()
    val updateCurrentSession: UpdateCurrentSessionUseCase get() = UpdateCurrentSessionUseCase(globalDatabase.currentAccountQueries)
    val validateEmail: ValidateEmailUseCase get() = ValidateEmailUseCase()
    val validatePassword: ValidatePasswordUseCase get() = ValidatePasswordUseCase()
    val validateSSOCode: ValidateSSOCodeUseCase get() = ValidateSSOCodeUseCase()
    val validateUserHandle: ValidateUserHandleUseCase get() = ValidateUserHandleUseCase()
}
