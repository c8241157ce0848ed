/*
 * Fills view models' requests for session use cases by reading each one from a per-feature scope
 * that Dagger passes in. MessageScope and UserScope have their providers in MessageModule and
 * UserModule. ConversationScope, CallsScope and ClientScope must have bindings in the same
 * component. Seven providers instead call coreLogic.getSessionScope(currentAccount) themselves and
 * take a member straight off the session scope. The module defines no scope bindings of its own,
 * and no provider is scoped, so every injection repeats the lookup.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.asset.DeleteAssetUseCase
import com.dorrotra.kalium.logic.feature.asset.GetAssetSizeLimitUseCase
import com.dorrotra.kalium.logic.feature.asset.GetAvatarAssetUseCase
import com.dorrotra.kalium.logic.feature.asset.ObserveAssetStatusesUseCase
import com.dorrotra.kalium.logic.feature.asset.UpdateAssetMessageTransferStatusUseCase
import com.dorrotra.kalium.logic.feature.call.CallsScope
import com.dorrotra.kalium.logic.feature.call.usecase.FlipToFrontCameraUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.GetIncomingCallsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.IsEligibleToStartCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.IsLastCallClosedUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.MuteCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveConferenceCallingEnabledUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallWithSortedParticipantsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveInCallReactionsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveOngoingCallsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveOutgoingCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveSpeakerUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.RejectCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.RequestVideoStreamsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.SetVideoPreviewUseCase
import com.dorrotra.kalium.logic.feature.client.ClientScope
import com.dorrotra.kalium.logic.feature.client.FinalizeMLSClientAfterE2EIEnrollment
import com.dorrotra.kalium.logic.feature.conversation.ConversationScope
import com.dorrotra.kalium.logic.feature.conversation.GetOneToOneConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.conversation.LeaveConversationUseCase
import com.dorrotra.kalium.logic.feature.conversation.MembersToMentionUseCase
import com.dorrotra.kalium.logic.feature.conversation.NotifyConversationIsOpenUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveArchivedUnreadConversationsCountUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationInteractionAvailabilityUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationListDetailsWithEventsUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationMembersUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationUnderLegalHoldNotifiedUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveDegradedConversationNotifiedUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveUserListByIdUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveUsersTypingUseCase
import com.dorrotra.kalium.logic.feature.conversation.RefreshConversationsWithoutMetadataUseCase
import com.dorrotra.kalium.logic.feature.conversation.RemoveMemberFromConversationUseCase
import com.dorrotra.kalium.logic.feature.conversation.RenameConversationUseCase
import com.dorrotra.kalium.logic.feature.conversation.SendTypingEventUseCase
import com.dorrotra.kalium.logic.feature.conversation.SetNotifiedAboutConversationUnderLegalHoldUseCase
import com.dorrotra.kalium.logic.feature.conversation.SetUserInformedAboutVerificationUseCase
import com.dorrotra.kalium.logic.feature.conversation.SyncConversationCodeUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationAccessRoleUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.MoveConversationToFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.ObserveConversationsFromFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.ObserveUserFoldersUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.RemoveConversationFromFavoritesUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.RemoveConversationFromFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.ObserveGuestRoomLinkUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.RevokeGuestRoomLinkUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetMLSClientIdentityUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetMembersE2EICertificateStatusesUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetUserE2eiCertificatesUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.IsOtherUserE2EIVerifiedUseCase
import com.dorrotra.kalium.logic.feature.featureConfig.FeatureFlagsSyncWorker
import com.dorrotra.kalium.logic.feature.incallreaction.SendInCallReactionUseCase
import com.dorrotra.kalium.logic.feature.message.MessageScope
import com.dorrotra.kalium.logic.feature.message.ObserveMessageReactionsUseCase
import com.dorrotra.kalium.logic.feature.message.ObserveMessageReceiptsUseCase
import com.dorrotra.kalium.logic.feature.message.RetryFailedMessageUseCase
import com.dorrotra.kalium.logic.feature.message.SendEditTextMessageUseCase
import com.dorrotra.kalium.logic.feature.message.SendKnockUseCase
import com.dorrotra.kalium.logic.feature.message.SendLocationUseCase
import com.dorrotra.kalium.logic.feature.message.SendMultipartMessageUseCase
import com.dorrotra.kalium.logic.feature.message.SendTextMessageUseCase
import com.dorrotra.kalium.logic.feature.message.ToggleReactionUseCase
import com.dorrotra.kalium.logic.feature.message.composite.SendButtonActionMessageUseCase
import com.dorrotra.kalium.logic.feature.message.draft.RemoveMessageDraftUseCase
import com.dorrotra.kalium.logic.feature.message.draft.SaveMessageDraftUseCase
import com.dorrotra.kalium.logic.feature.personaltoteamaccount.CanMigrateFromPersonalToTeamUseCase
import com.dorrotra.kalium.logic.feature.sessionreset.ResetSessionUseCase
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.IsPasswordRequiredUseCase
import com.dorrotra.kalium.logic.feature.user.UserScope
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * The account's use cases that view models and their helpers take and that the other modules of this
 * package do not provide: each comes from the current account's scope that holds it. Included by
 * [com.dorrotra.android.di.UseCaseModule], so it is installed where that module is.
 */
@Module
@InstallIn(ViewModelComponent::class)
class SessionUseCaseModule {

    /**
     * Skips the feature scopes: this use case is a member of the session scope itself. The
     * provider therefore needs CoreLogic and the current account's QualifiedID, and it looks the
     * session up on each call.
     */
    @Provides
    fun provideCanMigrateFromPersonalToTeamUseCase(coreLogic: CoreLogic, currentAccount: QualifiedID): CanMigrateFromPersonalToTeamUseCase =
        coreLogic.getSessionScope(currentAccount).canMigrateFromPersonalToTeam

    /**
     * First of the MessageScope readers here. That MessageScope comes from MessageModule's
     * provider, so both modules read from the same account's messages member.
     */
    @Provides
    fun provideDeleteAssetUseCase(messageScope: MessageScope): DeleteAssetUseCase =
        messageScope.deleteAsset

    /**
     * Returns a worker rather than a use case, taken directly from the session scope. Because it
     * is unscoped, a new lookup happens for every class that injects FeatureFlagsSyncWorker.
     */
    @Provides
    fun provideFeatureFlagsSyncWorker(coreLogic: CoreLogic, currentAccount: QualifiedID): FeatureFlagsSyncWorker =
        coreLogic.getSessionScope(currentAccount).featureFlagsSyncWorker

    /**
     * This is the only provider that reads from ClientScope, so it is the one place in the module
     * where a missing ClientScope binding would show up as a Dagger error.
     */
    @Provides
    fun provideFinalizeMLSClientAfterE2EIEnrollment(clientScope: ClientScope): FinalizeMLSClientAfterE2EIEnrollment =
        clientScope.finalizeMLSClientAfterE2EIEnrollment

    /**
     * First of the CallsScope readers. Each returns the scope property named like its use case, so
     * adding a call use case means adding one more provider of this shape.
     */
    @Provides
    fun provideFlipToFrontCameraUseCase(callsScope: CallsScope): FlipToFrontCameraUseCase =
        callsScope.flipToFrontCamera

    /**
     * GetAssetSizeLimitUseCase is taken from MessageScope, the same scope type that MessageModule
     * reads the asset-sending use case from.
     */
    @Provides
    fun provideGetAssetSizeLimitUseCase(messageScope: MessageScope): GetAssetSizeLimitUseCase =
        messageScope.getAssetSizeLimit

    /**
     * GetAvatarAssetUseCase is read from UserScope, not MessageScope, even though it comes from
     * the asset package. That UserScope comes from UserModule.provideUserScope.
     */
    @Provides
    fun provideGetAvatarAssetUseCase(userScope: UserScope): GetAvatarAssetUseCase =
        userScope.getAvatarAsset

    @Provides
    fun provideGetIncomingCallsUseCase(callsScope: CallsScope): GetIncomingCallsUseCase =
        callsScope.getIncomingCalls

    /**
     * The MLS identity, certificate-status, certificate and verification use cases all come
     * straight from the session scope, not from a feature scope. Each of those four providers
     * repeats the getSessionScope call for the bound account.
     */
    @Provides
    fun provideGetMLSClientIdentityUseCase(coreLogic: CoreLogic, currentAccount: QualifiedID): GetMLSClientIdentityUseCase =
        coreLogic.getSessionScope(currentAccount).getMLSClientIdentity

    @Provides
    fun provideGetMembersE2EICertificateStatusesUseCase(coreLogic: CoreLogic, currentAccount: QualifiedID): GetMembersE2EICertificateStatusesUseCase =
        coreLogic.getSessionScope(currentAccount).getMembersE2EICertificateStatuses

    /**
     * First of the ConversationScope readers. Dagger fails the build if no ConversationScope is
     * bound in ViewModelComponent, since every provider of this kind depends on it.
     */
    @Provides
    fun provideGetOneToOneConversationDetailsUseCase(conversationScope: ConversationScope): GetOneToOneConversationDetailsUseCase =
        conversationScope.getOneToOneConversationDetails

    /**
     * GetSelfUserUseCase and UserModule's ObserveSelfUserUseCase are separate types read from one
     * UserScope, so the two bindings do not clash.
     */
    @Provides
    fun provideGetSelfUserUseCase(userScope: UserScope): GetSelfUserUseCase =
        userScope.getSelfUser

    /**
     * Another session-scope member: the bound QualifiedID decides whose session this certificates
     * use case is taken from.
     */
    @Provides
    fun provideGetUserE2eiCertificatesUseCase(coreLogic: CoreLogic, currentAccount: QualifiedID): GetUserE2eiCertificatesUseCase =
        coreLogic.getSessionScope(currentAccount).getUserE2eiCertificates

    /**
     * IsEligibleToStartCallUseCase and IsLastCallClosedUseCase are both CallsScope properties, and
     * each injection calls its matching provider separately.
     */
    @Provides
    fun provideIsEligibleToStartCallUseCase(callsScope: CallsScope): IsEligibleToStartCallUseCase =
        callsScope.isEligibleToStartCall

    @Provides
    fun provideIsLastCallClosedUseCase(callsScope: CallsScope): IsLastCallClosedUseCase =
        callsScope.isLastCallClosed

    @Provides
    fun provideIsOtherUserE2EIVerifiedUseCase(coreLogic: CoreLogic, currentAccount: QualifiedID): IsOtherUserE2EIVerifiedUseCase =
        coreLogic.getSessionScope(currentAccount).isOtherUserE2EIVerified

    @Provides
    fun provideIsPasswordRequiredUseCase(userScope: UserScope): IsPasswordRequiredUseCase =
        userScope.isPasswordRequired

    /**
     * LeaveConversationUseCase and RemoveMemberFromConversationUseCase are distinct bindings from
     * one ConversationScope, so a view model can take both without conflict.
     */
    @Provides
    fun provideLeaveConversationUseCase(conversationScope: ConversationScope): LeaveConversationUseCase =
        conversationScope.leaveConversation

    @Provides
    fun provideMembersToMentionUseCase(conversationScope: ConversationScope): MembersToMentionUseCase =
        conversationScope.membersToMention

    @Provides
    fun provideMoveConversationToFolderUseCase(conversationScope: ConversationScope): MoveConversationToFolderUseCase =
        conversationScope.moveConversationToFolder

    /**
     * MuteCallUseCase is keyed by its type. A second provider returning it anywhere in
     * ViewModelComponent would be rejected as a duplicate binding.
     */
    @Provides
    fun provideMuteCallUseCase(callsScope: CallsScope): MuteCallUseCase =
        callsScope.muteCall

    @Provides
    fun provideNotifyConversationIsOpenUseCase(conversationScope: ConversationScope): NotifyConversationIsOpenUseCase =
        conversationScope.notifyConversationIsOpen

    /**
     * Reads the archived unread count use case from ConversationScope. Like its neighbours, it
     * holds no state in this module, so each call returns whatever the scope property gives.
     */
    @Provides
    fun provideObserveArchivedUnreadConversationsCountUseCase(conversationScope: ConversationScope): ObserveArchivedUnreadConversationsCountUseCase =
        conversationScope.observeArchivedUnreadConversationsCount

    /**
     * ObserveAssetStatusesUseCase comes from MessageScope, like the other asset helpers here. The
     * one exception is the avatar asset, which is read from UserScope.
     */
    @Provides
    fun provideObserveAssetStatusesUseCase(messageScope: MessageScope): ObserveAssetStatusesUseCase =
        messageScope.observeAssetStatuses

    @Provides
    fun provideObserveConferenceCallingEnabledUseCase(callsScope: CallsScope): ObserveConferenceCallingEnabledUseCase =
        callsScope.observeConferenceCallingEnabled

    @Provides
    fun provideObserveConversationDetailsUseCase(conversationScope: ConversationScope): ObserveConversationDetailsUseCase =
        conversationScope.observeConversationDetails

    @Provides
    fun provideObserveConversationInteractionAvailabilityUseCase(conversationScope: ConversationScope): ObserveConversationInteractionAvailabilityUseCase =
        conversationScope.observeConversationInteractionAvailability

    /**
     * Provides the list-details use case only. The scope behind it is chosen by the QualifiedID
     * the component holds when the view model's dependencies are resolved.
     */
    @Provides
    fun provideObserveConversationListDetailsWithEventsUseCase(conversationScope: ConversationScope): ObserveConversationListDetailsWithEventsUseCase =
        conversationScope.observeConversationListDetailsWithEvents

    @Provides
    fun provideObserveConversationMembersUseCase(conversationScope: ConversationScope): ObserveConversationMembersUseCase =
        conversationScope.observeConversationMembers

    /**
     * The legal hold observer here and its setter further down are read from the same
     * ConversationScope type, so both come from the same account's session.
     */
    @Provides
    fun provideObserveConversationUnderLegalHoldNotifiedUseCase(conversationScope: ConversationScope): ObserveConversationUnderLegalHoldNotifiedUseCase =
        conversationScope.observeConversationUnderLegalHoldNotified

    @Provides
    fun provideObserveConversationsFromFolderUseCase(conversationScope: ConversationScope): ObserveConversationsFromFolderUseCase =
        conversationScope.observeConversationsFromFolder

    @Provides
    fun provideObserveDegradedConversationNotifiedUseCase(conversationScope: ConversationScope): ObserveDegradedConversationNotifiedUseCase =
        conversationScope.observeDegradedConversationNotified

    @Provides
    fun provideObserveEstablishedCallWithSortedParticipantsUseCase(callsScope: CallsScope): ObserveEstablishedCallWithSortedParticipantsUseCase =
        callsScope.observeEstablishedCallWithSortedParticipants

    @Provides
    fun provideObserveEstablishedCallsUseCase(callsScope: CallsScope): ObserveEstablishedCallsUseCase =
        callsScope.observeEstablishedCalls

    @Provides
    fun provideObserveGuestRoomLinkUseCase(conversationScope: ConversationScope): ObserveGuestRoomLinkUseCase =
        conversationScope.observeGuestRoomLink

    /**
     * The in-call reactions observer here and SendInCallReactionUseCase further down both come
     * from CallsScope, although the sender is imported from a separate package.
     */
    @Provides
    fun provideObserveInCallReactionsUseCase(callsScope: CallsScope): ObserveInCallReactionsUseCase =
        callsScope.observeInCallReactions

    /**
     * The reactions and receipts observers come from MessageScope. ToggleReactionUseCase, near the
     * end of the module, is a MessageScope property too.
     */
    @Provides
    fun provideObserveMessageReactionsUseCase(messageScope: MessageScope): ObserveMessageReactionsUseCase =
        messageScope.observeMessageReactions

    @Provides
    fun provideObserveMessageReceiptsUseCase(messageScope: MessageScope): ObserveMessageReceiptsUseCase =
        messageScope.observeMessageReceipts

    @Provides
    fun provideObserveOngoingCallsUseCase(callsScope: CallsScope): ObserveOngoingCallsUseCase =
        callsScope.observeOngoingCalls

    @Provides
    fun provideObserveOutgoingCallUseCase(callsScope: CallsScope): ObserveOutgoingCallUseCase =
        callsScope.observeOutgoingCall

    @Provides
    fun provideObserveSpeakerUseCase(callsScope: CallsScope): ObserveSpeakerUseCase =
        callsScope.observeSpeaker

    /**
     * The folder use cases here all read from ConversationScope: observing folders and their
     * conversations, moving, removing and unfavouriting.
     */
    @Provides
    fun provideObserveUserFoldersUseCase(conversationScope: ConversationScope): ObserveUserFoldersUseCase =
        conversationScope.observeUserFolders

    @Provides
    fun provideObserveUserListByIdUseCase(conversationScope: ConversationScope): ObserveUserListByIdUseCase =
        conversationScope.observeUserListById

    @Provides
    fun provideObserveUsersTypingUseCase(conversationScope: ConversationScope): ObserveUsersTypingUseCase =
        conversationScope.observeUsersTyping

    /**
     * RefreshConversationsWithoutMetadataUseCase comes from ConversationScope. Its user
     * counterpart, RefreshUsersWithoutMetadataUseCase, is bound in UserModule from UserScope.
     */
    @Provides
    fun provideRefreshConversationsWithoutMetadataUseCase(conversationScope: ConversationScope): RefreshConversationsWithoutMetadataUseCase =
        conversationScope.refreshConversationsWithoutMetadata

    @Provides
    fun provideRejectCallUseCase(callsScope: CallsScope): RejectCallUseCase =
        callsScope.rejectCall

    @Provides
    fun provideRemoveConversationFromFavoritesUseCase(conversationScope: ConversationScope): RemoveConversationFromFavoritesUseCase =
        conversationScope.removeConversationFromFavorites

    @Provides
    fun provideRemoveConversationFromFolderUseCase(conversationScope: ConversationScope): RemoveConversationFromFolderUseCase =
        conversationScope.removeConversationFromFolder

    @Provides
    fun provideRemoveMemberFromConversationUseCase(conversationScope: ConversationScope): RemoveMemberFromConversationUseCase =
        conversationScope.removeMemberFromConversation

    /**
     * The draft use cases are split. Removal and saving are read here from MessageScope, while
     * GetMessageDraftUseCase is bound by MessageModule from the same scope type.
     */
    @Provides
    fun provideRemoveMessageDraftUseCase(messageScope: MessageScope): RemoveMessageDraftUseCase =
        messageScope.removeMessageDraft

    @Provides
    fun provideRenameConversationUseCase(conversationScope: ConversationScope): RenameConversationUseCase =
        conversationScope.renameConversation

    /**
     * RequestVideoStreamsUseCase is read fresh from CallsScope on each injection, and this module
     * holds no call state of its own.
     */
    @Provides
    fun provideRequestVideoStreamsUseCase(callsScope: CallsScope): RequestVideoStreamsUseCase =
        callsScope.requestVideoStreams

    /**
     * ResetSessionUseCase is the last of the seven session-scope members read directly. It depends
     * on CoreLogic and QualifiedID, not on a feature scope.
     */
    @Provides
    fun provideResetSessionUseCase(coreLogic: CoreLogic, currentAccount: QualifiedID): ResetSessionUseCase =
        coreLogic.getSessionScope(currentAccount).resetSession

    /**
     * RetryFailedMessageUseCase sits with the send use cases on MessageScope. All of them resolve
     * through MessageModule's provideMessageScope.
     */
    @Provides
    fun provideRetryFailedMessageUseCase(messageScope: MessageScope): RetryFailedMessageUseCase =
        messageScope.retryFailedMessage

    @Provides
    fun provideRevokeGuestRoomLinkUseCase(conversationScope: ConversationScope): RevokeGuestRoomLinkUseCase =
        conversationScope.revokeGuestRoomLink

    @Provides
    fun provideSaveMessageDraftUseCase(messageScope: MessageScope): SaveMessageDraftUseCase =
        messageScope.saveMessageDraft

    @Provides
    fun provideSendButtonActionMessageUseCase(messageScope: MessageScope): SendButtonActionMessageUseCase =
        messageScope.sendButtonActionMessage

    @Provides
    fun provideSendEditTextMessageUseCase(messageScope: MessageScope): SendEditTextMessageUseCase =
        messageScope.sendEditTextMessage

    @Provides
    fun provideSendInCallReactionUseCase(callsScope: CallsScope): SendInCallReactionUseCase =
        callsScope.sendInCallReaction

    @Provides
    fun provideSendKnockUseCase(messageScope: MessageScope): SendKnockUseCase =
        messageScope.sendKnock

    @Provides
    fun provideSendLocationUseCase(messageScope: MessageScope): SendLocationUseCase =
        messageScope.sendLocation

    @Provides
    fun provideSendMultipartMessageUseCase(messageScope: MessageScope): SendMultipartMessageUseCase =
        messageScope.sendMultipartMessage

    /**
     * SendTextMessageUseCase and SendEditTextMessageUseCase are separate types, each bound once.
     * Dagger injects whichever one a constructor names.
     */
    @Provides
    fun provideSendTextMessageUseCase(messageScope: MessageScope): SendTextMessageUseCase =
        messageScope.sendTextMessage

    @Provides
    fun provideSendTypingEventUseCase(conversationScope: ConversationScope): SendTypingEventUseCase =
        conversationScope.sendTypingEvent

    @Provides
    fun provideSetNotifiedAboutConversationUnderLegalHoldUseCase(conversationScope: ConversationScope): SetNotifiedAboutConversationUnderLegalHoldUseCase =
        conversationScope.setNotifiedAboutConversationUnderLegalHold

    @Provides
    fun provideSetUserInformedAboutVerificationUseCase(conversationScope: ConversationScope): SetUserInformedAboutVerificationUseCase =
        conversationScope.setUserInformedAboutVerification

    @Provides
    fun provideSetVideoPreviewUseCase(callsScope: CallsScope): SetVideoPreviewUseCase =
        callsScope.setVideoPreview

    @Provides
    fun provideSyncConversationCodeUseCase(conversationScope: ConversationScope): SyncConversationCodeUseCase =
        conversationScope.syncConversationCode

    @Provides
    fun provideToggleReactionUseCase(messageScope: MessageScope): ToggleReactionUseCase =
        messageScope.toggleReaction

    @Provides
    fun provideUpdateAssetMessageTransferStatusUseCase(messageScope: MessageScope): UpdateAssetMessageTransferStatusUseCase =
        messageScope.updateAssetMessageTransferStatus

    /**
     * This is the last provider. The module has no scope provider of its own, so dropping
     * MessageModule or UserModule from the component would leave MessageScope and UserScope
     * unbound and break this module.
     */
    @Provides
    fun provideUpdateConversationAccessRoleUseCase(conversationScope: ConversationScope): UpdateConversationAccessRoleUseCase =
        conversationScope.updateConversationAccessRole
}
