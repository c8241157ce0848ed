package com.dorrotra.kalium.logic

import com.dorrotra.kalium.cells.CellsScope
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.id.FederatedIdMapper
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import com.dorrotra.kalium.logic.feature.analytics.GetCurrentAnalyticsTrackingIdentifierUseCase
import com.dorrotra.kalium.logic.feature.applock.MarkTeamAppLockStatusAsNotifiedUseCase
import com.dorrotra.kalium.logic.feature.auth.AuthenticationScope
import com.dorrotra.kalium.logic.feature.auth.LogoutUseCase
import com.dorrotra.kalium.logic.feature.backup.BackupScope
import com.dorrotra.kalium.logic.feature.call.CallsScope
import com.dorrotra.kalium.logic.feature.channels.ChannelsScope
import com.dorrotra.kalium.logic.feature.client.ClientScope
import com.dorrotra.kalium.logic.feature.client.MLSClientManager
import com.dorrotra.kalium.logic.feature.connection.BlockUserUseCase
import com.dorrotra.kalium.logic.feature.connection.ConnectionScope
import com.dorrotra.kalium.logic.feature.connection.UnblockUserUseCase
import com.dorrotra.kalium.logic.feature.conversation.ConversationScope
import com.dorrotra.kalium.logic.feature.conversation.ObserveOtherUserSecurityClassificationLabelUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveSecurityClassificationLabelUseCase
import com.dorrotra.kalium.logic.feature.conversation.keyingmaterials.KeyingMaterialsManager
import com.dorrotra.kalium.logic.feature.debug.DebugScope
import com.dorrotra.kalium.logic.feature.e2ei.CheckCrlRevocationListUseCase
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

/**
 * What one signed-in account can do: its use cases, directly or through the feature scopes it holds.
 * [CoreLogic.getSessionScope] keeps one per account.
 */
class UserSessionScope internal constructor(val userId: QualifiedID) {

    val authentication: AuthenticationScope by lazy { AuthenticationScope() }
    val backup: BackupScope by lazy { BackupScope() }
    val blockUser: BlockUserUseCase get() = BlockUserUseCase()
    val calls: CallsScope by lazy { CallsScope() }
    val canMigrateFromPersonalToTeam: CanMigrateFromPersonalToTeamUseCase get() = CanMigrateFromPersonalToTeamUseCase()
    val cells: CellsScope by lazy { CellsScope() }
    val channels: ChannelsScope by lazy { ChannelsScope() }
    val checkCrlRevocationList: CheckCrlRevocationListUseCase get() = CheckCrlRevocationListUseCase()
    val client: ClientScope by lazy { ClientScope() }
    val connection: ConnectionScope by lazy { ConnectionScope() }
    val conversations: ConversationScope by lazy { ConversationScope() }
    val debug: DebugScope by lazy { DebugScope() }
    val featureFlagsSyncWorker: FeatureFlagsSyncWorker get() = FeatureFlagsSyncWorker()
    val federatedIdMapper: FederatedIdMapper get() = FederatedIdMapper()
    val fetchConversationMLSVerificationStatus: FetchConversationMLSVerificationStatusUseCase get() = FetchConversationMLSVerificationStatusUseCase()
    val getCurrentAnalyticsTrackingIdentifier: GetCurrentAnalyticsTrackingIdentifierUseCase get() = GetCurrentAnalyticsTrackingIdentifierUseCase()
    val getDefaultProtocol: GetDefaultProtocolUseCase get() = GetDefaultProtocolUseCase()
    val getMLSClientIdentity: GetMLSClientIdentityUseCase get() = GetMLSClientIdentityUseCase()
    val getMembersE2EICertificateStatuses: GetMembersE2EICertificateStatusesUseCase get() = GetMembersE2EICertificateStatusesUseCase()
    val getPersistentWebSocketStatus: GetPersistentWebSocketStatus get() = GetPersistentWebSocketStatus()
    val getTeamUrl: GetTeamUrlUseCase get() = GetTeamUrlUseCase()
    val getUserE2eiCertificates: GetUserE2eiCertificatesUseCase get() = GetUserE2eiCertificatesUseCase()
    val isE2EIEnabled: IsE2EIEnabledUseCase get() = IsE2EIEnabledUseCase()
    val isFileSharingEnabled: IsFileSharingEnabledUseCase get() = IsFileSharingEnabledUseCase()
    val isMLSEnabled: IsMLSEnabledUseCase get() = IsMLSEnabledUseCase()
    val isOtherUserE2EIVerified: IsOtherUserE2EIVerifiedUseCase get() = IsOtherUserE2EIVerifiedUseCase()
    val kaliumFileSystem: KaliumFileSystem get() = KaliumFileSystem()
    val keyingMaterialsManager: KeyingMaterialsManager get() = KeyingMaterialsManager()
    val logout: LogoutUseCase get() = LogoutUseCase()
    val markFileSharingChangeAsNotified: MarkFileSharingChangeAsNotifiedUseCase get() = MarkFileSharingChangeAsNotifiedUseCase()
    val markGuestLinkFeatureFlagAsNotChanged: MarkGuestLinkFeatureFlagAsNotChangedUseCase get() = MarkGuestLinkFeatureFlagAsNotChangedUseCase()
    val markSelfDeletionStatusAsNotified: MarkSelfDeletionStatusAsNotifiedUseCase get() = MarkSelfDeletionStatusAsNotifiedUseCase()
    val markTeamAppLockStatusAsNotified: MarkTeamAppLockStatusAsNotifiedUseCase get() = MarkTeamAppLockStatusAsNotifiedUseCase()
    val membersHavingLegalHoldClient: MembersHavingLegalHoldClientUseCase get() = MembersHavingLegalHoldClientUseCase()
    val messages: MessageScope by lazy { MessageScope() }
    val migrateFromPersonalToTeam: MigrateFromPersonalToTeamUseCase get() = MigrateFromPersonalToTeamUseCase()
    val mlsClientManager: MLSClientManager get() = MLSClientManager()
    val mlsMigrationManager: MLSMigrationManager get() = MLSMigrationManager()
    val observeFileSharingStatus: ObserveFileSharingStatusUseCase get() = ObserveFileSharingStatusUseCase()
    val observeGuestRoomLinkFeatureFlag: ObserveGuestRoomLinkFeatureFlagUseCase get() = ObserveGuestRoomLinkFeatureFlagUseCase()
    val observeLegalHoldRequest: ObserveLegalHoldRequestUseCase get() = ObserveLegalHoldRequestUseCase()
    val observeLegalHoldStateForSelfUser: ObserveLegalHoldStateForSelfUserUseCase get() = ObserveLegalHoldStateForSelfUserUseCase()
    val observeLegalHoldStateForUser: ObserveLegalHoldStateForUserUseCase get() = ObserveLegalHoldStateForUserUseCase()
    val observeOtherUserSecurityClassificationLabel: ObserveOtherUserSecurityClassificationLabelUseCase get() = ObserveOtherUserSecurityClassificationLabelUseCase()
    val observeScreenshotCensoringConfig: ObserveScreenshotCensoringConfigUseCase get() = ObserveScreenshotCensoringConfigUseCase()
    val observeSecurityClassificationLabel: ObserveSecurityClassificationLabelUseCase get() = ObserveSecurityClassificationLabelUseCase()
    val observeSelfDeletionTimerSettingsForConversation: ObserveSelfDeletionTimerSettingsForConversationUseCase get() = ObserveSelfDeletionTimerSettingsForConversationUseCase()
    val observeSyncState: ObserveSyncStateUseCase get() = ObserveSyncStateUseCase()
    val observeTeamSettingsSelfDeletingStatus: ObserveTeamSettingsSelfDeletingStatusUseCase get() = ObserveTeamSettingsSelfDeletingStatusUseCase()
    val persistNewSelfDeletionTimer: PersistNewSelfDeletionTimerUseCase get() = PersistNewSelfDeletionTimerUseCase()
    val persistPersistentWebSocketConnectionStatus: PersistPersistentWebSocketConnectionStatusUseCase get() = PersistPersistentWebSocketConnectionStatusUseCase()
    val persistScreenshotCensoringConfig: PersistScreenshotCensoringConfigUseCase get() = PersistScreenshotCensoringConfigUseCase()
    val qualifiedIdMapper: QualifiedIdMapper get() = QualifiedIdMapper(userId)
    val resetSession: ResetSessionUseCase get() = ResetSessionUseCase()
    val search: SearchScope by lazy { SearchScope() }
    val service: ServiceScope by lazy { ServiceScope() }
    val team: TeamScope by lazy { TeamScope() }
    val unblockUser: UnblockUserUseCase get() = UnblockUserUseCase()
    val users: UserScope by lazy { UserScope() }
}
