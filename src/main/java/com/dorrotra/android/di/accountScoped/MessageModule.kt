/*
 * Hands the current account's message and asset use cases to view models. provideMessageScope
 * turns the account's QualifiedID into its session scope through CoreLogic and takes the messages
 * member. Every other provider here receives that MessageScope from Dagger and returns one of its
 * properties. SessionUseCaseModule also consumes this MessageScope binding and reads further
 * message use cases from it, so it must stay bound exactly once in ViewModelComponent. With no
 * scope annotations, each injection reruns the providers and their session lookups.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.asset.GetImageAssetMessagesForConversationUseCase
import com.dorrotra.kalium.logic.feature.asset.GetMessageAssetUseCase
import com.dorrotra.kalium.logic.feature.asset.GetPaginatedFlowOfAssetMessageByConversationIdUseCase
import com.dorrotra.kalium.logic.feature.asset.ObservePaginatedAssetImageMessages
import com.dorrotra.kalium.logic.feature.asset.ScheduleNewAssetMessageUseCase
import com.dorrotra.kalium.logic.feature.message.DeleteMessageUseCase
import com.dorrotra.kalium.logic.feature.message.GetMessageByIdUseCase
import com.dorrotra.kalium.logic.feature.message.GetNotificationsUseCase
import com.dorrotra.kalium.logic.feature.message.GetPaginatedFlowOfMessagesByConversationUseCase
import com.dorrotra.kalium.logic.feature.message.GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase
import com.dorrotra.kalium.logic.feature.message.GetSearchedConversationMessagePositionUseCase
import com.dorrotra.kalium.logic.feature.message.GetSenderNameByMessageIdUseCase
import com.dorrotra.kalium.logic.feature.message.MarkMessagesAsNotifiedUseCase
import com.dorrotra.kalium.logic.feature.message.MessageScope
import com.dorrotra.kalium.logic.feature.message.draft.GetMessageDraftUseCase
import com.dorrotra.kalium.logic.feature.message.ephemeral.EnqueueMessageSelfDeletionUseCase
import com.dorrotra.kalium.logic.feature.message.retention.GetSavedMessagesUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class MessageModule {

    /**
     * Like every provider in this module, this one reads a scope property each time it is called.
     * Whether the scope returns the same instance on each read depends on MessageScope.
     */
    @Provides
    fun provideDeleteMessageUseCase(messageScope: MessageScope): DeleteMessageUseCase =
        messageScope.deleteMessage

    @Provides
    fun provideEnqueueMessageSelfDeletionUseCase(messageScope: MessageScope): EnqueueMessageSelfDeletionUseCase =
        messageScope.enqueueMessageSelfDeletion

    /**
     * GetImageAssetMessagesForConversationUseCase is the binding key. The parameter is the
     * MessageScope from provideMessageScope below.
     */
    @Provides
    fun provideGetImageAssetMessagesByConversationUseCase(
        messageScope: MessageScope
    ): GetImageAssetMessagesForConversationUseCase =
        messageScope.getImageAssetMessagesForConversation

    @Provides
    fun provideGetMessageByIdUseCase(messageScope: MessageScope): GetMessageByIdUseCase =
        messageScope.getMessageById

    @Provides
    fun provideGetMessageDraftUseCase(messageScope: MessageScope): GetMessageDraftUseCase =
        messageScope.getMessageDraft

    @Provides
    fun provideGetNotificationsUseCase(messageScope: MessageScope): GetNotificationsUseCase =
        messageScope.getNotifications

    @Provides
    fun provideGetPaginatedFlowOfAssetMessageByConversationId(
        messageScope: MessageScope
    ): GetPaginatedFlowOfAssetMessageByConversationIdUseCase =
        messageScope.getPaginatedFlowOfAssetMessageByConversationId

    /**
     * Dagger keys the binding by the return type, ObservePaginatedAssetImageMessages, not by the
     * method name. A view model that asks for that type gets
     * messageScope.observePaginatedAssetImageMessages.
     */
    @Provides
    fun provideGetPaginatedFlowOfImageAssetMessageByConversationId(
        messageScope: MessageScope
    ): ObservePaginatedAssetImageMessages =
        messageScope.observePaginatedAssetImageMessages

    @Provides
    fun provideGetPaginatedFlowOfMessagesBySearchQueryAndConversation(
        messageScope: MessageScope
    ): GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase =
        messageScope.getPaginatedFlowOfMessagesBySearchQueryAndConversationId

    @Provides
    fun provideGetPaginatedMessagesUseCase(
        messageScope: MessageScope
    ): GetPaginatedFlowOfMessagesByConversationUseCase =
        messageScope.getPaginatedFlowOfMessagesByConversation

    /**
     * The binding is keyed by return type, so injecting GetMessageAssetUseCase yields
     * messageScope.getMessageAsset whatever the method is called.
     */
    @Provides
    fun provideGetPrivateAssetUseCase(messageScope: MessageScope): GetMessageAssetUseCase =
        messageScope.getMessageAsset

    @Provides
    fun provideGetSavedMessagesUseCase(messageScope: MessageScope): GetSavedMessagesUseCase =
        messageScope.getSavedMessages

    @Provides
    fun provideGetSearchedConversationMessagePositionUseCase(
        messageScope: MessageScope
    ): GetSearchedConversationMessagePositionUseCase =
        messageScope.getSearchedConversationMessagePosition

    @Provides
    fun provideGetSenderNameByMessageIdUseCase(messageScope: MessageScope): GetSenderNameByMessageIdUseCase =
        messageScope.getSenderNameByMessageId

    @Provides
    fun provideMarkMessagesAsNotifiedUseCase(messageScope: MessageScope): MarkMessagesAsNotifiedUseCase =
        messageScope.markMessagesAsNotified

    /**
     * A second provider for MessageScope in the same component would be a duplicate binding and
     * stop the build, so other modules take this one as a parameter. Parameter order does not
     * matter, because Dagger matches parameters by type.
     */
    @Provides
    fun provideMessageScope(currentAccount: QualifiedID, coreLogic: CoreLogic): MessageScope =
        coreLogic.getSessionScope(currentAccount).messages

    /**
     * Injecting ScheduleNewAssetMessageUseCase resolves here. Providers are found by return type,
     * so renaming a method changes nothing for callers.
     */
    @Provides
    fun providesSendAssetMessageUseCase(messageScope: MessageScope): ScheduleNewAssetMessageUseCase =
        messageScope.scheduleNewAssetMessage
}
