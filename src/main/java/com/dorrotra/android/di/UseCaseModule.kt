/*
 * Exposes the SDK's use cases to ViewModels. Each provider reads one property, either from
 * CoreLogic's global scope for work that needs no account, or from the session scope of the
 * current account, whose ID SessionModule supplies. Nothing here is scoped, so every injection
 * repeats the lookup. Injecting any account-bound use case fails when no session is current. The
 * module also includes SessionUseCaseModule and provides the @CurrentAccount QualifiedIdMapper and
 * a new ImageUtil.
 */
package com.dorrotra.android.di

import com.dorrotra.android.util.ImageUtil
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.id.FederatedIdMapper
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import com.dorrotra.kalium.logic.feature.analytics.GetCurrentAnalyticsTrackingIdentifierUseCase
import com.dorrotra.kalium.logic.feature.appVersioning.ObserveIfAppUpdateRequiredUseCase
import com.dorrotra.kalium.logic.feature.applock.MarkTeamAppLockStatusAsNotifiedUseCase
import com.dorrotra.kalium.logic.feature.auth.AddAuthenticatedUserUseCase
import com.dorrotra.kalium.logic.feature.auth.LogoutUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidateEmailUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase
import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase
import com.dorrotra.kalium.logic.feature.auth.sso.ValidateSSOCodeUseCase
import com.dorrotra.kalium.logic.feature.client.ClearNewClientsForUserUseCase
import com.dorrotra.kalium.logic.feature.client.MLSClientManager
import com.dorrotra.kalium.logic.feature.client.ObserveNewClientsUseCase
import com.dorrotra.kalium.logic.feature.connection.BlockUserUseCase
import com.dorrotra.kalium.logic.feature.connection.UnblockUserUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveOtherUserSecurityClassificationLabelUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveSecurityClassificationLabelUseCase
import com.dorrotra.kalium.logic.feature.conversation.keyingmaterials.KeyingMaterialsManager
import com.dorrotra.kalium.logic.feature.e2ei.CheckCrlRevocationListUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.FetchConversationMLSVerificationStatusUseCase
import com.dorrotra.kalium.logic.feature.featureConfig.ObserveIsAppLockEditableUseCase
import com.dorrotra.kalium.logic.feature.legalhold.MembersHavingLegalHoldClientUseCase
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldRequestUseCase
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldStateForSelfUserUseCase
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldStateForUserUseCase
import com.dorrotra.kalium.logic.feature.mlsmigration.MLSMigrationManager
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveSelfDeletionTimerSettingsForConversationUseCase
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveTeamSettingsSelfDeletingStatusUseCase
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.PersistNewSelfDeletionTimerUseCase
import com.dorrotra.kalium.logic.feature.server.GetServerConfigUseCase
import com.dorrotra.kalium.logic.feature.server.GetTeamUrlUseCase
import com.dorrotra.kalium.logic.feature.server.UpdateApiVersionsUseCase
import com.dorrotra.kalium.logic.feature.session.CurrentSessionFlowUseCase
import com.dorrotra.kalium.logic.feature.session.DoesValidSessionExistUseCase
import com.dorrotra.kalium.logic.feature.user.GetDefaultProtocolUseCase
import com.dorrotra.kalium.logic.feature.user.IsE2EIEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.IsFileSharingEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.IsMLSEnabledUseCase
import com.dorrotra.kalium.logic.feature.user.MarkFileSharingChangeAsNotifiedUseCase
import com.dorrotra.kalium.logic.feature.user.MarkSelfDeletionStatusAsNotifiedUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveFileSharingStatusUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveValidAccountsUseCase
import com.dorrotra.kalium.logic.feature.user.guestroomlink.MarkGuestLinkFeatureFlagAsNotChangedUseCase
import com.dorrotra.kalium.logic.feature.user.guestroomlink.ObserveGuestRoomLinkFeatureFlagUseCase
import com.dorrotra.kalium.logic.feature.user.migration.MigrateFromPersonalToTeamUseCase
import com.dorrotra.kalium.logic.feature.user.screenshotCensoring.ObserveScreenshotCensoringConfigUseCase
import com.dorrotra.kalium.logic.feature.user.screenshotCensoring.PersistScreenshotCensoringConfigUseCase
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.GetPersistentWebSocketStatus
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.ObservePersistentWebSocketConnectionStatusUseCase
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.PersistPersistentWebSocketConnectionStatusUseCase
import com.dorrotra.kalium.logic.sync.ObserveSyncStateUseCase
import com.dorrotra.kalium.logic.sync.periodic.UpdateApiVersionsScheduler
import com.dorrotra.android.di.accountScoped.SessionUseCaseModule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * SessionUseCaseModule's bindings are installed along with this module in every ViewModel
 * component.
 */
@Module(includes = [SessionUseCaseModule::class])
@InstallIn(ViewModelComponent::class)
class UseCaseModule {

    /**
     * Taken from the current account's session scope, so a ViewModel created after an account
     * switch gets the new account's file system, while one built earlier keeps the one it was
     * given.
     */
    @Provides
    fun fileSystemProvider(coreLogic: CoreLogic, currentAccount: QualifiedID): KaliumFileSystem =
        coreLogic.getSessionScope(currentAccount).kaliumFileSystem

    /**
     * Session-bound: this is the label use case of the account that is current when the ViewModel
     * is built.
     */
    @Provides
    fun observeSecurityClassificationLabelUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): ObserveSecurityClassificationLabelUseCase =
        coreLogic.getSessionScope(currentAccount).observeSecurityClassificationLabel

    /**
     * From the global scope, so injecting it works with no session current, unlike the
     * session-bound providers here.
     */
    @Provides
    fun provideAddAuthenticatedUserUseCase(coreLogic: CoreLogic): AddAuthenticatedUserUseCase =
        coreLogic.getGlobalScope().addAuthenticatedUser

    /**
     * Blocks as the current account; UnblockUserUseCase further down comes from the same session
     * scope.
     */
    @Provides
    fun provideBlockUserUseCase(coreLogic: CoreLogic, currentAccount: QualifiedID): BlockUserUseCase =
        coreLogic.getSessionScope(currentAccount).blockUser

    /**
     * CRL revocation check for the current account's session.
     */
    @Provides
    fun provideCheckCrlRevocationListUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): CheckCrlRevocationListUseCase =
        coreLogic.getSessionScope(currentAccount).checkCrlRevocationList

    /**
     * From the global scope, so injecting it needs no current session.
     */
    @Provides
    fun provideClearNewClientsForUser(coreLogic: CoreLogic): ClearNewClientsForUserUseCase =
        coreLogic.getGlobalScope().clearNewClientsForUser

    /**
     * The same binding that ServiceModule gives services, here for ViewModels; it comes from the
     * global scope, so it works with no session.
     */
    @Provides
    fun provideCurrentSessionFlowUseCase(coreLogic: CoreLogic): CurrentSessionFlowUseCase =
        coreLogic.getGlobalScope().currentSessionFlow

    /**
     * Global, so a screen can check for a valid session without needing one to exist first.
     */
    @Provides
    fun provideDoesValidSessionExistsUseCase(coreLogic: CoreLogic): DoesValidSessionExistUseCase =
        coreLogic.getGlobalScope().doesValidSessionExist

    @Provides
    fun provideFederatedIdMapper(coreLogic: CoreLogic, currentAccount: QualifiedID): FederatedIdMapper =
        coreLogic.getSessionScope(currentAccount).federatedIdMapper

    /**
     * Fetches MLS verification status for conversations of the current account.
     */
    @Provides
    fun provideFetchConversationMLSVerificationStatusUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): FetchConversationMLSVerificationStatusUseCase =
        coreLogic.getSessionScope(currentAccount).fetchConversationMLSVerificationStatus

    /**
     * File-sharing status flow of the current account; its notified marker comes from
     * provideMarkFileSharingStatusAsNotified.
     */
    @Provides
    fun provideFileSharingStatusFlowUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): ObserveFileSharingStatusUseCase =
        coreLogic.getSessionScope(currentAccount).observeFileSharingStatus

    /**
     * The parameter named currentAuthorization is the same unqualified QualifiedID as
     * currentAccount elsewhere, because Dagger matches by type, not by name.
     */
    @Provides
    fun provideGetCurrentAnalyticsTrackingIdentifierUseCase(
        coreLogic: CoreLogic,
        currentAuthorization: QualifiedID
    ): GetCurrentAnalyticsTrackingIdentifierUseCase =
        coreLogic.getSessionScope(currentAuthorization).getCurrentAnalyticsTrackingIdentifier

    /**
     * Default protocol as seen by the current account's session.
     */
    @Provides
    fun provideGetDefaultProtocol(coreLogic: CoreLogic, currentAuthorization: QualifiedID): GetDefaultProtocolUseCase =
        coreLogic.getSessionScope(currentAuthorization).getDefaultProtocol

    /**
     * Gives the label for another user, but still resolves it through the current account's
     * session scope.
     */
    @Provides
    fun provideGetOtherUserSecurityClassificationLabelUseCase(
        coreLogic: CoreLogic,
        currentAuthorization: QualifiedID
    ): ObserveOtherUserSecurityClassificationLabelUseCase =
        coreLogic.getSessionScope(currentAuthorization).observeOtherUserSecurityClassificationLabel

    /**
     * Reads the persistent websocket status of the current account; the use case that persists it
     * is bound further down.
     */
    @Provides
    fun provideGetPersistentWebSocketStatusUseCase(
        coreLogic: CoreLogic,
        currentAuthorization: QualifiedID
    ): GetPersistentWebSocketStatus =
        coreLogic.getSessionScope(currentAuthorization).getPersistentWebSocketStatus

    /**
     * Global, so fetching a server config needs no current session.
     */
    @Provides
    fun provideGetServerConfigUserCase(coreLogic: CoreLogic): GetServerConfigUseCase =
        coreLogic.getGlobalScope().getServerConfig

    /**
     * Team URL from the current account's session.
     */
    @Provides
    fun provideGetTeamUrlUseCase(coreLogic: CoreLogic, currentAuthorization: QualifiedID): GetTeamUrlUseCase =
        coreLogic.getSessionScope(currentAuthorization).getTeamUrl

    /**
     * A new ImageUtil for each injection; nothing from CoreLogic is involved.
     */
    @Provides
    fun provideImageUtil(): ImageUtil =
        ImageUtil()

    /**
     * End-to-end identity flag of the current account.
     */
    @Provides
    fun provideIsE2EIEnabledUseCase(coreLogic: CoreLogic, currentAuthorization: QualifiedID): IsE2EIEnabledUseCase =
        coreLogic.getSessionScope(currentAuthorization).isE2EIEnabled

    /**
     * Sits beside the observing variant above and also comes from the current account's session.
     */
    @Provides
    fun provideIsFileSharingEnabledUseCase(
        coreLogic: CoreLogic,
        currentAuthorization: QualifiedID
    ): IsFileSharingEnabledUseCase =
        coreLogic.getSessionScope(currentAuthorization).isFileSharingEnabled

    /**
     * MLS flag of the current account.
     */
    @Provides
    fun provideIsMLSEnabledUseCase(coreLogic: CoreLogic, currentAuthorization: QualifiedID): IsMLSEnabledUseCase =
        coreLogic.getSessionScope(currentAuthorization).isMLSEnabled

    /**
     * Keying-materials manager of the current account's session.
     */
    @Provides
    fun provideKeyingMaterialsManager(coreLogic: CoreLogic, currentAuthorization: QualifiedID): KeyingMaterialsManager =
        coreLogic.getSessionScope(currentAuthorization).keyingMaterialsManager

    /**
     * Logs out the current account. The account is fixed when the ViewModel is built, not when
     * logout runs.
     */
    @Provides
    fun provideLogoutUseCase(coreLogic: CoreLogic, currentAuthorization: QualifiedID): LogoutUseCase =
        coreLogic.getSessionScope(currentAuthorization).logout

    /**
     * MLS client manager of the current account.
     */
    @Provides
    fun provideMLSClientManager(coreLogic: CoreLogic, currentAuthorization: QualifiedID): MLSClientManager =
        coreLogic.getSessionScope(currentAuthorization).mlsClientManager

    /**
     * MLS migration manager of the current account.
     */
    @Provides
    fun provideMLSMigrationManager(coreLogic: CoreLogic, currentAuthorization: QualifiedID): MLSMigrationManager =
        coreLogic.getSessionScope(currentAuthorization).mlsMigrationManager

    /**
     * Pairs with the file-sharing status flow, since both come from the same session scope.
     */
    @Provides
    fun provideMarkFileSharingStatusAsNotified(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): MarkFileSharingChangeAsNotifiedUseCase =
        coreLogic.getSessionScope(currentAccount).markFileSharingChangeAsNotified

    /**
     * Resets the guest link flag for the current account; the flag's observer is bound further
     * down.
     */
    @Provides
    fun provideMarkGuestLinkFeatureFlagAsNotChangedUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): MarkGuestLinkFeatureFlagAsNotChangedUseCase =
        coreLogic.getSessionScope(currentAccount).markGuestLinkFeatureFlagAsNotChanged

    /**
     * Self-deletion status acknowledgement for the current account; the team setting it concerns
     * is observed further down.
     */
    @Provides
    fun provideMarkSelfDeletingMessagesAsNotified(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): MarkSelfDeletionStatusAsNotifiedUseCase =
        coreLogic.getSessionScope(currentAccount).markSelfDeletionStatusAsNotified

    /**
     * App-lock status acknowledgement for the current account, while whether the app lock is
     * editable comes from the global scope further down.
     */
    @Provides
    fun provideMarkTeamAppLockStatusAsNotifiedUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): MarkTeamAppLockStatusAsNotifiedUseCase =
        coreLogic.getSessionScope(currentAccount).markTeamAppLockStatusAsNotified

    /**
     * Legal-hold client membership from the current account's session.
     */
    @Provides
    fun provideMembersHavingLegalHoldClientUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): MembersHavingLegalHoldClientUseCase =
        coreLogic.getSessionScope(currentAccount).membersHavingLegalHoldClient

    /**
     * Personal-to-team migration of the current account.
     */
    @Provides
    fun provideMigrateFromPersonalToTeamUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): MigrateFromPersonalToTeamUseCase =
        coreLogic.getSessionScope(currentAccount).migrateFromPersonalToTeam

    /**
     * Guest room link flag of the current account.
     */
    @Provides
    fun provideObserveGuestRoomLinkFeatureFlagUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): ObserveGuestRoomLinkFeatureFlagUseCase =
        coreLogic.getSessionScope(currentAccount).observeGuestRoomLinkFeatureFlag

    /**
     * Provides ObserveIfAppUpdateRequiredUseCase from the global scope, so no session is needed.
     */
    @Provides
    fun provideObserveIfAppFreshEnoughUseCase(coreLogic: CoreLogic): ObserveIfAppUpdateRequiredUseCase =
        coreLogic.getGlobalScope().observeIfAppUpdateRequired

    /**
     * From the global scope rather than a session one, so no current account is fixed here.
     */
    @Provides
    fun provideObserveIsAppLockEditableUseCase(coreLogic: CoreLogic): ObserveIsAppLockEditableUseCase =
        coreLogic.getGlobalScope().observeIsAppLockEditable

    /**
     * Legal-hold state of the current account's own user.
     */
    @Provides
    fun provideObserveLegalHoldForSelfUserUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): ObserveLegalHoldStateForSelfUserUseCase =
        coreLogic.getSessionScope(currentAccount).observeLegalHoldStateForSelfUser

    /**
     * Legal-hold state of other users, resolved through the current account's session.
     */
    @Provides
    fun provideObserveLegalHoldForUserUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): ObserveLegalHoldStateForUserUseCase =
        coreLogic.getSessionScope(currentAccount).observeLegalHoldStateForUser

    /**
     * Legal-hold requests as seen by the current account.
     */
    @Provides
    fun provideObserveLegalHoldRequestUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): ObserveLegalHoldRequestUseCase =
        coreLogic.getSessionScope(currentAccount).observeLegalHoldRequest

    /**
     * From the global scope, like ClearNewClientsForUserUseCase above.
     */
    @Provides
    fun provideObserveNewClientsUseCaseUseCase(coreLogic: CoreLogic): ObserveNewClientsUseCase =
        coreLogic.getGlobalScope().observeNewClients

    /**
     * Observing comes from the global scope, while persisting further down is tied to the current
     * account's session.
     */
    @Provides
    fun provideObservePersistentWebSocketConnectionStatusUseCase(
        coreLogic: CoreLogic
    ): ObservePersistentWebSocketConnectionStatusUseCase =
        coreLogic.getGlobalScope().observePersistentWebSocketConnectionStatus

    /**
     * Censoring config of the current account; for another account,
     * ObserveScreenshotCensoringConfigUseCaseProvider gives it.
     */
    @Provides
    fun provideObserveScreenshotCensoringConfigUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): ObserveScreenshotCensoringConfigUseCase =
        coreLogic.getSessionScope(currentAccount).observeScreenshotCensoringConfig

    /**
     * Self-deletion timer settings per conversation, under the current account.
     */
    @Provides
    fun provideObserveSelfDeletionTimerSettingsForConversationUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): ObserveSelfDeletionTimerSettingsForConversationUseCase =
        coreLogic.getSessionScope(currentAccount).observeSelfDeletionTimerSettingsForConversation

    /**
     * Sync state of the current account; ObserveSyncStateUseCaseProvider gives it for any other
     * account.
     */
    @Provides
    fun provideObserveSyncStateUseCase(coreLogic: CoreLogic, currentAccount: QualifiedID): ObserveSyncStateUseCase =
        coreLogic.getSessionScope(currentAccount).observeSyncState

    /**
     * Team-wide self-deleting status for the current account's team.
     */
    @Provides
    fun provideObserveTeamSettingsSelfDeletionStatusFlagUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): ObserveTeamSettingsSelfDeletingStatusUseCase =
        coreLogic.getSessionScope(currentAccount).observeTeamSettingsSelfDeletingStatus

    /**
     * Global, so listing valid accounts works with no current session.
     */
    @Provides
    fun provideObserveValidAccountsUseCase(coreLogic: CoreLogic): ObserveValidAccountsUseCase =
        coreLogic.getGlobalScope().observeValidAccounts

    /**
     * Saves a new self-deletion timer through the current account's session.
     */
    @Provides
    fun providePersistNewSelfDeletingMessagesUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): PersistNewSelfDeletionTimerUseCase =
        coreLogic.getSessionScope(currentAccount).persistNewSelfDeletionTimer

    /**
     * Persists the websocket setting through the current account's session.
     */
    @Provides
    fun providePersistPersistentWebSocketConnectionStatusUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): PersistPersistentWebSocketConnectionStatusUseCase =
        coreLogic.getSessionScope(currentAccount).persistPersistentWebSocketConnectionStatus

    /**
     * Persists the censoring config in the same session scope the observer above reads from.
     */
    @Provides
    fun providePersistScreenshotCensoringConfigUseCase(
        coreLogic: CoreLogic,
        currentAccount: QualifiedID
    ): PersistScreenshotCensoringConfigUseCase =
        coreLogic.getSessionScope(currentAccount).persistScreenshotCensoringConfig

    @Provides
    @CurrentAccount
    fun provideQualifiedIdMapper(coreLogic: CoreLogic, currentAccount: QualifiedID): QualifiedIdMapper =
        coreLogic.getSessionScope(currentAccount).qualifiedIdMapper

    /**
     * Counterpart of BlockUserUseCase, from the same session scope.
     */
    @Provides
    fun provideUnblockUserUseCase(coreLogic: CoreLogic, currentAccount: QualifiedID): UnblockUserUseCase =
        coreLogic.getSessionScope(currentAccount).unblockUser

    /**
     * Scheduler for API version updates, from the global scope.
     */
    @Provides
    fun provideUpdateApiVersionsScheduler(coreLogic: CoreLogic): UpdateApiVersionsScheduler =
        coreLogic.getGlobalScope().updateApiVersionsScheduler

    /**
     * Global: updating API versions is not bound to an account.
     */
    @Provides
    fun provideUpdateApiVersionsUseCase(coreLogic: CoreLogic): UpdateApiVersionsUseCase =
        coreLogic.getGlobalScope().updateApiVersions

    /**
     * Global: this validator, like the others below, can be injected with no session current.
     */
    @Provides
    fun provideValidateEmailUseCase(coreLogic: CoreLogic): ValidateEmailUseCase =
        coreLogic.getGlobalScope().validateEmail

    /**
     * Password validation from the global scope.
     */
    @Provides
    fun provideValidatePasswordUseCase(coreLogic: CoreLogic): ValidatePasswordUseCase =
        coreLogic.getGlobalScope().validatePassword

    /**
     * SSO code validation from the global scope.
     */
    @Provides
    fun provideValidateSSOCodeUseCase(coreLogic: CoreLogic): ValidateSSOCodeUseCase =
        coreLogic.getGlobalScope().validateSSOCode

    /**
     * Handle validation from the global scope.
     */
    @Provides
    fun provideValidateUserHandleUseCase(coreLogic: CoreLogic): ValidateUserHandleUseCase =
        coreLogic.getGlobalScope().validateUserHandle
}
