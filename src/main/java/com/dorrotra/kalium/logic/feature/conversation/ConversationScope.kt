/*
 * Gathers one account's conversation use cases behind properties. Each property is a getter, so
 * every read builds a new use case from the scope's dependencies, and nothing is cached between
 * reads except those dependencies. The database, the two backend APIs and the typing state are
 * handed in once at construction and passed to whichever use cases need them; several use cases
 * take nothing from the scope at all.
 */
package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.logic.feature.conversation.channels.JoinPublicChannelUseCase
import com.dorrotra.kalium.logic.feature.conversation.channels.SearchPublicChannelsUseCase
import com.dorrotra.kalium.logic.feature.conversation.createconversation.CreateChannelUseCase
import com.dorrotra.kalium.logic.feature.conversation.createconversation.CreateConversation
import com.dorrotra.kalium.logic.feature.conversation.createconversation.CreateRegularGroupUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.AddConversationToFavoritesUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.CreateConversationFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.GetFavoriteFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.MoveConversationToFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.ObserveConversationsFromFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.ObserveUserFoldersUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.RemoveConversationFromFavoritesUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.RemoveConversationFromFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.CanCreatePasswordProtectedLinksUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.GenerateGuestRoomLinkUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.ObserveGuestRoomLinkUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.RevokeGuestRoomLinkUseCase
import com.dorrotra.kalium.logic.feature.conversation.messagetimer.UpdateMessageTimerUseCase
import com.dorrotra.kalium.logic.feature.message.receipt.ConversationWorkQueue
import com.dorrotra.kalium.logic.feature.message.receipt.SendConfirmationUseCase
import com.dorrotra.kalium.logic.feature.team.DeleteTeamConversationUseCase
import com.dorrotra.kalium.logic.data.conversation.UsersTyping
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.user.typingIndicator.ObserveTypingIndicatorEnabledUseCase
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationApi
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationSettingsApi
import com.dorrotra.kalium.persistence.UserDatabase

/**
 * selfUserId reaches only the private conversation creator below, and workQueue with
 * sendConfirmation reach only the read-date use case.
 */
class ConversationScope internal constructor(
    private val selfUserId: QualifiedID,
    private val database: UserDatabase,
    private val conversationApi: ConversationApi,
    private val settingsApi: ConversationSettingsApi,
    private val usersTyping: UsersTyping,
    private val observeTypingIndicatorEnabled: ObserveTypingIndicatorEnabledUseCase,
    private val workQueue: ConversationWorkQueue,
    private val sendConfirmation: SendConfirmationUseCase
) {
    /**
     * Not exposed; as a getter, each read builds a new CreateConversation from the self user's id,
     * the database and the conversation API, so createChannel and createRegularGroup each get
     * their own instance.
     */
    private val createConversation get() = CreateConversation(selfUserId, database, conversationApi)

    /**
     * Like the create, move, remove and observe-folders use cases below, this one gets only the
     * folder queries, not the whole database.
     */
    val addConversationToFavorites: AddConversationToFavoritesUseCase get() = AddConversationToFavoritesUseCase(database.conversationFoldersQueries)
    /**
     * Member, rename, guest link, code, access-role and timer changes are all built from the
     * settings API plus the database.
     */
    val addMemberToConversation: AddMemberToConversationUseCase get() = AddMemberToConversationUseCase(settingsApi, database)
    /**
     * Built with empty parentheses, so it carries none of the scope's dependencies.
     */
    val addServiceToConversation: AddServiceToConversationUseCase get() = AddServiceToConversationUseCase()
    val canCreatePasswordProtectedLinks: CanCreatePasswordProtectedLinksUseCase get() = CanCreatePasswordProtectedLinksUseCase()
    /**
     * Clearing content gets only the conversation queries and makes a single storage call.
     */
    val clearConversationContent: ClearConversationContentUseCase get() = ClearConversationContentUseCase(database.conversationsQueries)
    /**
     * Gets the same UsersTyping instance that observeUsersTyping gets below.
     */
    val clearUsersTypingEvents: ClearUsersTypingEventsUseCase get() = ClearUsersTypingEventsUseCase(usersTyping)
    /**
     * Reads the private createConversation getter, so each read here also builds a fresh
     * CreateConversation.
     */
    val createChannel: CreateChannelUseCase get() = CreateChannelUseCase(createConversation)
    val createConversationFolder: CreateConversationFolderUseCase get() = CreateConversationFolderUseCase(database.conversationFoldersQueries)
    val createRegularGroup: CreateRegularGroupUseCase get() = CreateRegularGroupUseCase(createConversation)
    val deleteTeamConversation: DeleteTeamConversationUseCase get() = DeleteTeamConversationUseCase()
    val generateGuestRoomLink: GenerateGuestRoomLinkUseCase get() = GenerateGuestRoomLinkUseCase(settingsApi, database)
    val getConversationProtocolInfo: GetConversationProtocolInfoUseCase get() = GetConversationProtocolInfoUseCase()
    val getConversationUnreadEventsCount: GetConversationUnreadEventsCountUseCase get() = GetConversationUnreadEventsCountUseCase()
    val getFavoriteFolder: GetFavoriteFolderUseCase get() = GetFavoriteFolderUseCase()
    val getOneToOneConversationDetails: GetOneToOneConversationDetailsUseCase get() = GetOneToOneConversationDetailsUseCase()
    /**
     * Needs the database and the conversation API because it reads locally first and calls the
     * backend only on a miss.
     */
    val getOrCreateOneToOneConversation: GetOrCreateOneToOneConversationUseCase get() = GetOrCreateOneToOneConversationUseCase(database, conversationApi)
    /**
     * Search, the archived-unread count and list observation all share the
     * conversation-details-with-events queries.
     */
    val getPaginatedFlowOfConversationDetailsWithEventsBySearchQuery: GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase get() = GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase(database.conversationDetailsWithEventsQueries)
    val isOneToOneConversationCreated: IsOneToOneConversationCreatedUseCase get() = IsOneToOneConversationCreatedUseCase()
    val joinConversationViaCode: JoinConversationViaCodeUseCase get() = JoinConversationViaCodeUseCase()
    /**
     * Joining a public channel gets the database and the conversation API, the same pair as
     * getOrCreateOneToOneConversation.
     */
    val joinPublicChannel: JoinPublicChannelUseCase get() = JoinPublicChannelUseCase(database, conversationApi)
    val leaveConversation: LeaveConversationUseCase get() = LeaveConversationUseCase()
    val membersToMention: MembersToMentionUseCase get() = MembersToMentionUseCase()
    val moveConversationToFolder: MoveConversationToFolderUseCase get() = MoveConversationToFolderUseCase(database.conversationFoldersQueries)
    val notifyConversationIsOpen: NotifyConversationIsOpenUseCase get() = NotifyConversationIsOpenUseCase()
    val observeArchivedUnreadConversationsCount: ObserveArchivedUnreadConversationsCountUseCase get() = ObserveArchivedUnreadConversationsCountUseCase(database.conversationDetailsWithEventsQueries)
    /**
     * Uses the plain conversation details queries, not the with-events queries that the list use
     * cases use.
     */
    val observeConversationDetails: ObserveConversationDetailsUseCase get() = ObserveConversationDetailsUseCase(database.conversationDetailsQueries)
    val observeConversationInteractionAvailability: ObserveConversationInteractionAvailabilityUseCase get() = ObserveConversationInteractionAvailabilityUseCase()
    val observeConversationListDetailsWithEvents: ObserveConversationListDetailsWithEventsUseCase get() = ObserveConversationListDetailsWithEventsUseCase(database.conversationDetailsWithEventsQueries)
    /**
     * Gets the whole database because it reads member rows and then user rows.
     */
    val observeConversationMembers: ObserveConversationMembersUseCase get() = ObserveConversationMembersUseCase(database)
    val observeConversationUnderLegalHoldNotified: ObserveConversationUnderLegalHoldNotifiedUseCase get() = ObserveConversationUnderLegalHoldNotifiedUseCase()
    val observeConversationsFromFolder: ObserveConversationsFromFolderUseCase get() = ObserveConversationsFromFolderUseCase()
    val observeDegradedConversationNotified: ObserveDegradedConversationNotifiedUseCase get() = ObserveDegradedConversationNotifiedUseCase()
    /**
     * Observing the guest room link needs only the conversation queries, while generating and
     * revoking it go through the settings API.
     */
    val observeGuestRoomLink: ObserveGuestRoomLinkUseCase get() = ObserveGuestRoomLinkUseCase(database.conversationsQueries)
    val observeUserFolders: ObserveUserFoldersUseCase get() = ObserveUserFoldersUseCase(database.conversationFoldersQueries)
    val observeUserListById: ObserveUserListByIdUseCase get() = ObserveUserListByIdUseCase()
    /**
     * Combines the shared typing state with user rows read from the database.
     */
    val observeUsersTyping: ObserveUsersTypingUseCase get() = ObserveUsersTypingUseCase(usersTyping, database)
    val refreshConversationsWithoutMetadata: RefreshConversationsWithoutMetadataUseCase get() = RefreshConversationsWithoutMetadataUseCase()
    val removeConversationFromFavorites: RemoveConversationFromFavoritesUseCase get() = RemoveConversationFromFavoritesUseCase(database.conversationFoldersQueries)
    val removeConversationFromFolder: RemoveConversationFromFolderUseCase get() = RemoveConversationFromFolderUseCase(database.conversationFoldersQueries)
    /**
     * Removal uses the settings API for the backend call and the database for the local delete, in
     * that order.
     */
    val removeMemberFromConversation: RemoveMemberFromConversationUseCase get() = RemoveMemberFromConversationUseCase(settingsApi, database)
    val renameConversation: RenameConversationUseCase get() = RenameConversationUseCase(settingsApi, database)
    val revokeGuestRoomLink: RevokeGuestRoomLinkUseCase get() = RevokeGuestRoomLinkUseCase(settingsApi, database)
    /**
     * Gets the typing-indicator setting use case alongside the conversation API.
     */
    val sendTypingEvent: SendTypingEventUseCase get() = SendTypingEventUseCase(conversationApi, observeTypingIndicatorEnabled)
    val setNotifiedAboutConversationUnderLegalHold: SetNotifiedAboutConversationUnderLegalHoldUseCase get() = SetNotifiedAboutConversationUnderLegalHoldUseCase()
    /**
     * Public channel search uses only the conversation API, while joining also needs the database.
     */
    val searchPublicChannels: SearchPublicChannelsUseCase get() = SearchPublicChannelsUseCase(conversationApi)
    val setUserInformedAboutVerification: SetUserInformedAboutVerificationUseCase get() = SetUserInformedAboutVerificationUseCase()
    val syncConversationCode: SyncConversationCodeUseCase get() = SyncConversationCodeUseCase(settingsApi, database)
    val updateConversationAccessRole: UpdateConversationAccessRoleUseCase get() = UpdateConversationAccessRoleUseCase(settingsApi, database)
    /**
     * Archive and mute changes both get the conversation queries together with the conversation
     * API.
     */
    val updateConversationArchivedStatus: UpdateConversationArchivedStatusUseCase get() = UpdateConversationArchivedStatusUseCase(database.conversationsQueries, conversationApi)
    val updateConversationMemberRole: UpdateConversationMemberRoleUseCase get() = UpdateConversationMemberRoleUseCase()
    val updateConversationMutedStatus: UpdateConversationMutedStatusUseCase get() = UpdateConversationMutedStatusUseCase(database.conversationsQueries, conversationApi)
    /**
     * The only use case given the work queue and the confirmation sender, next to the database.
     */
    val updateConversationReadDate: UpdateConversationReadDateUseCase get() = UpdateConversationReadDateUseCase(database, workQueue, sendConfirmation)
    val updateConversationReceiptMode: UpdateConversationReceiptModeUseCase get() = UpdateConversationReceiptModeUseCase()
    val updateMessageTimer: UpdateMessageTimerUseCase get() = UpdateMessageTimerUseCase(settingsApi, database)
}
