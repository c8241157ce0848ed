/*
 * Provides ViewModels with the conversation use cases of the current account.
 * provideConversationScope looks up the session for the injected QualifiedID in CoreLogic and
 * exposes its conversations scope, and every other provider returns one property of that scope.
 * The bound objects cover membership, content clearing, typing events, group, channel and folder
 * creation, favorites, guest-room links, protocol info, unread counts, one-to-one lookup,
 * paginated search, several status updates, message timers and team conversation deletion. The
 * providers are unscoped, so each use case a ViewModel requests brings its own getSessionScope
 * call.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.conversation.AddMemberToConversationUseCase
import com.dorrotra.kalium.logic.feature.conversation.AddServiceToConversationUseCase
import com.dorrotra.kalium.logic.feature.conversation.ClearConversationContentUseCase
import com.dorrotra.kalium.logic.feature.conversation.ClearUsersTypingEventsUseCase
import com.dorrotra.kalium.logic.feature.conversation.ConversationScope
import com.dorrotra.kalium.logic.feature.conversation.GetConversationProtocolInfoUseCase
import com.dorrotra.kalium.logic.feature.conversation.GetConversationUnreadEventsCountUseCase
import com.dorrotra.kalium.logic.feature.conversation.GetOrCreateOneToOneConversationUseCase
import com.dorrotra.kalium.logic.feature.conversation.GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase
import com.dorrotra.kalium.logic.feature.conversation.IsOneToOneConversationCreatedUseCase
import com.dorrotra.kalium.logic.feature.conversation.JoinConversationViaCodeUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationArchivedStatusUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMemberRoleUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMutedStatusUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationReadDateUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationReceiptModeUseCase
import com.dorrotra.kalium.logic.feature.conversation.createconversation.CreateChannelUseCase
import com.dorrotra.kalium.logic.feature.conversation.createconversation.CreateRegularGroupUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.AddConversationToFavoritesUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.CreateConversationFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.GetFavoriteFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.CanCreatePasswordProtectedLinksUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.GenerateGuestRoomLinkUseCase
import com.dorrotra.kalium.logic.feature.conversation.messagetimer.UpdateMessageTimerUseCase
import com.dorrotra.kalium.logic.feature.team.DeleteTeamConversationUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class ConversationModule {

    /**
     * The favorites use case lives in the folder package yet comes from the conversation scope,
     * alongside the folder-creation and favorite-folder lookups below.
     */
    @Provides
    fun provideAddConversationToFavoritesUseCase(
        conversationScope: ConversationScope
    ): AddConversationToFavoritesUseCase =
        conversationScope.addConversationToFavorites

    @Provides
    fun provideAddMemberToConversationUseCase(conversationScope: ConversationScope): AddMemberToConversationUseCase =
        conversationScope.addMemberToConversation

    @Provides
    fun provideAddServiceToConversationUseCase(conversationScope: ConversationScope): AddServiceToConversationUseCase =
        conversationScope.addServiceToConversation

    @Provides
    fun provideClearConversationContentUseCase(conversationScope: ConversationScope): ClearConversationContentUseCase =
        conversationScope.clearConversationContent

    @Provides
    fun provideClearTypingEventsUseCase(conversationScope: ConversationScope): ClearUsersTypingEventsUseCase =
        conversationScope.clearUsersTypingEvents

    /**
     * This is the only provider in the module that touches CoreLogic. Every other binding here
     * takes ConversationScope as its sole input, so changing or scoping this method affects all of
     * them.
     */
    @Provides
    fun provideConversationScope(coreLogic: CoreLogic, currentAccount: QualifiedID): ConversationScope =
        coreLogic.getSessionScope(currentAccount).conversations

    /**
     * Channel creation is bound here from the conversation scope, apart from ChannelsModule, which
     * only binds channel permission use cases.
     */
    @Provides
    fun provideCreateChannelUseCase(conversationScope: ConversationScope): CreateChannelUseCase =
        conversationScope.createChannel

    @Provides
    fun provideCreateConversationFolderUseCase(conversationScope: ConversationScope): CreateConversationFolderUseCase =
        conversationScope.createConversationFolder

    @Provides
    fun provideCreateRegularGroupUseCase(conversationScope: ConversationScope): CreateRegularGroupUseCase =
        conversationScope.createRegularGroup

    /**
     * The team-conversation deletion use case comes from a team package but is still resolved
     * through this account's conversation scope.
     */
    @Provides
    fun provideDeleteTeamConversationUseCase(conversationScope: ConversationScope): DeleteTeamConversationUseCase =
        conversationScope.deleteTeamConversation

    /**
     * Guest-room link generation and the password-protected-link check in
     * providesCanCreatePasswordProtectedLinksUseCase come from the same scope, so both are
     * obtained for the same account.
     */
    @Provides
    fun provideGenerateGuestRoomLinkUseCase(conversationScope: ConversationScope): GenerateGuestRoomLinkUseCase =
        conversationScope.generateGuestRoomLink

    @Provides
    fun provideGetConversationProtocolInfoUseCase(
        conversationScope: ConversationScope
    ): GetConversationProtocolInfoUseCase =
        conversationScope.getConversationProtocolInfo

    @Provides
    fun provideGetConversationUnreadEventsCountUseCase(
        conversationScope: ConversationScope
    ): GetConversationUnreadEventsCountUseCase =
        conversationScope.getConversationUnreadEventsCount

    @Provides
    fun provideGetFavoriteFolderUseCase(conversationScope: ConversationScope): GetFavoriteFolderUseCase =
        conversationScope.getFavoriteFolder

    /**
     * GetOrCreateOneToOneConversationUseCase and IsOneToOneConversationCreatedUseCase are bound
     * separately. A ViewModel can therefore check whether a one-to-one conversation was created
     * without injecting the creating use case.
     */
    @Provides
    fun provideGetOrCreateOneToOneConversationUseCase(
        conversationScope: ConversationScope
    ): GetOrCreateOneToOneConversationUseCase =
        conversationScope.getOrCreateOneToOneConversation

    /**
     * The long method name mirrors its return type, but only the return type,
     * GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase, is used as the binding
     * key.
     */
    @Provides
    fun provideGetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase(
        conversationScope: ConversationScope
    ): GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase =
        conversationScope.getPaginatedFlowOfConversationDetailsWithEventsBySearchQuery

    @Provides
    fun provideIsOneToOneConversationCreatedUseCase(
        conversationScope: ConversationScope
    ): IsOneToOneConversationCreatedUseCase =
        conversationScope.isOneToOneConversationCreated

    /**
     * Archived, member-role, muted, read-date and receipt-mode updates are separate types, so each
     * needs its own provider. Adding another update would mean a new method returning the new
     * type.
     */
    @Provides
    fun provideUpdateConversationArchivedStatusUseCase(
        conversationScope: ConversationScope
    ): UpdateConversationArchivedStatusUseCase =
        conversationScope.updateConversationArchivedStatus

    @Provides
    fun provideUpdateConversationMemberRoleUseCase(
        conversationScope: ConversationScope
    ): UpdateConversationMemberRoleUseCase =
        conversationScope.updateConversationMemberRole

    @Provides
    fun provideUpdateConversationMutedStatusUseCase(
        conversationScope: ConversationScope
    ): UpdateConversationMutedStatusUseCase =
        conversationScope.updateConversationMutedStatus

    @Provides
    fun provideUpdateConversationReadDateUseCase(
        conversationScope: ConversationScope
    ): UpdateConversationReadDateUseCase =
        conversationScope.updateConversationReadDate

    @Provides
    fun provideUpdateConversationReceiptModeUseCase(
        conversationScope: ConversationScope
    ): UpdateConversationReceiptModeUseCase =
        conversationScope.updateConversationReceiptMode

    @Provides
    fun provideUpdateMessageTimerUseCase(conversationScope: ConversationScope): UpdateMessageTimerUseCase =
        conversationScope.updateMessageTimer

    @Provides
    fun providesCanCreatePasswordProtectedLinksUseCase(
        conversationScope: ConversationScope
    ): CanCreatePasswordProtectedLinksUseCase =
        conversationScope.canCreatePasswordProtectedLinks

    /**
     * Joining by code is bound like every other entry here: one read of the conversation scope,
     * with no extra inputs.
     */
    @Provides
    fun providesJoinConversationViaCodeUseCase(conversationScope: ConversationScope): JoinConversationViaCodeUseCase =
        conversationScope.joinConversationViaCode
}
