/*
 * Wires the message feature of one account. It builds the repositories, the sender, the receipt
 * senders and the incoming-message handler from the database, APIs and crypto providers it is
 * given, and hands out use cases. Collaborators declared by lazy are built once, on first use, and
 * then shared, so the use cases read the same repository and the same OutgoingMessages. Kotlin's
 * default lazy is synchronized, so concurrent first reads still build only one instance.
 * Properties with a getter build a fresh use case on every read.
 */
package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.feature.asset.DeleteAssetUseCase
import com.dorrotra.kalium.logic.feature.asset.GetAssetSizeLimitUseCase
import com.dorrotra.kalium.logic.feature.asset.GetImageAssetMessagesForConversationUseCase
import com.dorrotra.kalium.logic.feature.asset.GetMessageAssetUseCase
import com.dorrotra.kalium.logic.feature.asset.GetPaginatedFlowOfAssetMessageByConversationIdUseCase
import com.dorrotra.kalium.logic.feature.asset.ObserveAssetStatusesUseCase
import com.dorrotra.kalium.logic.feature.asset.ObservePaginatedAssetImageMessages
import com.dorrotra.kalium.logic.feature.asset.ScheduleNewAssetMessageUseCase
import com.dorrotra.kalium.logic.feature.asset.UpdateAssetMessageTransferStatusUseCase
import com.dorrotra.kalium.logic.feature.message.composite.SendButtonActionMessageUseCase
import com.dorrotra.kalium.logic.feature.message.draft.GetMessageDraftUseCase
import com.dorrotra.kalium.logic.feature.message.draft.RemoveMessageDraftUseCase
import com.dorrotra.kalium.logic.feature.message.draft.SaveMessageDraftUseCase
import com.dorrotra.kalium.logic.feature.message.ephemeral.EnqueueMessageSelfDeletionUseCase
import com.dorrotra.kalium.logic.feature.message.retention.GetSavedMessagesUseCase
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.client.ProteusClientProvider
import com.dorrotra.kalium.logic.data.conversation.ConversationDataSource
import com.dorrotra.kalium.logic.data.conversation.ConversationRepository
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.message.MessageDataSource
import com.dorrotra.kalium.logic.data.message.MessageRepository
import com.dorrotra.kalium.logic.data.message.PersistReactionUseCase
import com.dorrotra.kalium.logic.data.message.ProtoContentMapper
import com.dorrotra.kalium.logic.data.message.ProtoContentMapperImpl
import com.dorrotra.kalium.logic.data.message.reaction.ReactionRepository
import com.dorrotra.kalium.logic.data.message.reaction.ReactionRepositoryImpl
import com.dorrotra.kalium.logic.di.MapperProvider
import com.dorrotra.kalium.logic.feature.message.ephemeral.EphemeralMessageDeletionHandler
import com.dorrotra.kalium.logic.feature.message.ephemeral.EphemeralMessageDeletionHandlerImpl
import com.dorrotra.kalium.logic.feature.message.plain.HybridDeliverReceiptSender
import com.dorrotra.kalium.logic.feature.message.plain.HybridDeliverReceiptSenderImpl
import com.dorrotra.kalium.logic.feature.message.plain.HybridReadReceiptSender
import com.dorrotra.kalium.logic.feature.message.plain.HybridReadReceiptSenderImpl
import com.dorrotra.kalium.logic.feature.message.plain.ProtocolVersionPerClientResolver
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptSlsReporterImpl
import com.dorrotra.kalium.logic.feature.message.retention.GetSavedMessagesUseCaseImpl
import com.dorrotra.kalium.logic.feature.message.retention.SaveMessageUseCase
import com.dorrotra.kalium.logic.feature.message.retention.SaveMessageUseCaseImpl
import com.dorrotra.kalium.logic.feature.message.retention.SyncMessageRetentionUseCase
import com.dorrotra.kalium.logic.feature.message.retention.SyncMessageRetentionUseCaseImpl
import com.dorrotra.kalium.logic.feature.message.retention.UnsaveMessageUseCase
import com.dorrotra.kalium.logic.feature.message.retention.UnsaveMessageUseCaseImpl
import com.dorrotra.kalium.logic.sync.receiver.handler.MessageRetentionHandler
import com.dorrotra.kalium.logic.sync.receiver.handler.MessageRetentionHandlerImpl
import com.dorrotra.kalium.network.api.authenticated.asset.AssetApi
import com.dorrotra.kalium.network.api.base.authenticated.message.MessageApi
import com.dorrotra.kalium.network.api.authenticated.prekey.PreKeyApi
import com.dorrotra.kalium.logic.sync.receiver.conversation.message.NewMessageEventHandler
import com.dorrotra.kalium.logic.sync.receiver.conversation.message.NewMessageEventHandlerImpl
import com.dorrotra.kalium.logic.sync.receiver.conversation.message.ProteusMessageUnpackerImpl
import com.dorrotra.kalium.logic.sync.receiver.handler.MessageTextEditHandlerImpl
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.logic.data.id.toDao
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor only stores its arguments; nothing is built until a property is read.
 * callingMessageHandler is handed unchanged to the incoming-message handler.
 */
class MessageScope internal constructor(
    private val selfUserId: QualifiedID,
    private val userDatabase: UserDatabase,
    private val messageApi: MessageApi,
    private val currentClientIdProvider: CurrentClientIdProvider,
    private val protocolVersionResolver: ProtocolVersionPerClientResolver,
    private val proteusClientProvider: ProteusClientProvider,
    private val scope: CoroutineScope,
    private val kaliumFileSystem: KaliumFileSystem,
    private val assetApi: AssetApi,
    private val preKeyApi: PreKeyApi,
    private val callingMessageHandler: suspend (QualifiedID, QualifiedID, ClientId, MessageContent.Signaling) -> Unit
) {
    /**
     * One repository is shared by the sender, both receipt senders, the incoming handler and many
     * use cases, so all of them work on the same message tables.
     */
    private val messageRepository: MessageRepository by lazy {
        MessageDataSource(selfUserId, userDatabase.messagesQueries, messageApi, userDatabase.assetsQueries, userDatabase.messageAssetViewQueries)
    }
    /**
     * Built from the clients table and the current client id; it is shared by the sender and the
     * read-receipt sender.
     */
    private val conversationRepository: ConversationRepository by lazy {
        ConversationDataSource(selfUserId, userDatabase.clientsQueries, currentClientIdProvider)
    }
    /**
     * Built eagerly and shared by the sender, the Proteus unpacker and the read-receipt sender, so
     * all three use one instance.
     */
    private val protoContentMapper: ProtoContentMapper = ProtoContentMapperImpl()
    /**
     * Shared by syncMessageRetention and toggleReaction.
     */
    private val reactionRepository: ReactionRepository by lazy { ReactionRepositoryImpl(selfUserId, userDatabase.reactionsQueries) }
    /**
     * Shared by OutgoingMessages and by the save and unsave use cases, so all of them reach one
     * handler.
     */
    private val ephemeralMessageDeletionHandler: EphemeralMessageDeletionHandler by lazy {
        EphemeralMessageDeletionHandlerImpl(userDatabase.messagesQueries, scope)
    }
    /**
     * One sender serves the whole scope, with its own SessionEstablisher built from the prekey
     * API, the Proteus provider and the clients table. syncMessageRetention also sends through it.
     */
    internal val messageSender: MessageSender by lazy {
        MessageSenderImpl(
            messageRepository, conversationRepository, protoContentMapper, proteusClientProvider, MapperProvider.idMapper(),
            SessionEstablisher(preKeyApi, proteusClientProvider, userDatabase.clientsQueries)
        )
    }

    /** Stores what the messages others send carry. */
    internal val newMessageEventHandler: NewMessageEventHandler by lazy {
        // messageRetentionHandler is a getter, so the instance passed here is the one built at
        // this first read, and it stays fixed afterwards. Building this handler also forces
        // hybridDeliverReceiptSender, and through it hybridReadReceiptSender.
        NewMessageEventHandlerImpl(
            ProteusMessageUnpackerImpl(proteusClientProvider, protoContentMapper, MapperProvider.idMapper()), selfUserId, messageRepository,
            PersistReactionUseCase(userDatabase.reactionsQueries), messageRetentionHandler, MessageTextEditHandlerImpl(messageRepository),
            callingMessageHandler, hybridDeliverReceiptSender, userDatabase
        )
    }

    /**
     * Shared by the delete, edit, text, asset and reaction use cases. The lambda reads a
     * conversation's message timer as milliseconds, so 30000 gives 30 s; a missing row or timer
     * gives null.
     */
    private val outgoingMessages by lazy {
        OutgoingMessages(selfUserId, currentClientIdProvider, messageRepository, messageSender, { conversationId ->
            userDatabase.conversationsQueries.getMessageTimer(conversationId.toDao()).executeAsOneOrNull()?.message_timer?.milliseconds
        }, ephemeralMessageDeletionHandler)
    }

    /** Read receipts: plaintext envelopes to clients on protocol version 2 or later, Proteus to the rest, in one send. */
    internal val hybridReadReceiptSender: HybridReadReceiptSender by lazy {
        // Built with a fresh ReadReceiptSlsReporterImpl. The deliver-receipt sender below is given
        // this same instance.
        HybridReadReceiptSenderImpl(
            messageRepository, conversationRepository, protocolVersionResolver, protoContentMapper, proteusClientProvider,
            ReadReceiptSlsReporterImpl()
        )
    }
    /**
     * Depends on hybridReadReceiptSender, so the first read also builds that sender if it does not
     * exist yet.
     */
    internal val hybridDeliverReceiptSender: HybridDeliverReceiptSender by lazy {
        HybridDeliverReceiptSenderImpl(selfUserId, currentClientIdProvider, hybridReadReceiptSender)
    }

    /**
     * A getter, so each read makes a new instance; saveMessage and unsaveMessage each read it
     * afresh.
     */
    val syncMessageRetention: SyncMessageRetentionUseCase
        get() = SyncMessageRetentionUseCaseImpl(currentClientIdProvider, selfUserId, messageSender, reactionRepository)
    /**
     * Each read pairs the shared repository and deletion handler with a new syncMessageRetention.
     */
    val saveMessage: SaveMessageUseCase
        get() = SaveMessageUseCaseImpl(messageRepository, syncMessageRetention, ephemeralMessageDeletionHandler)
    val unsaveMessage: UnsaveMessageUseCase
        get() = UnsaveMessageUseCaseImpl(messageRepository, syncMessageRetention, ephemeralMessageDeletionHandler)
    /**
     * Each read builds a new handler with new save and unsave use cases and a new
     * PersistReactionUseCase. Only the one built when newMessageEventHandler is created is held by
     * this scope.
     */
    val messageRetentionHandler: MessageRetentionHandler
        get() = MessageRetentionHandlerImpl(
            saveMessage, unsaveMessage, PersistReactionUseCase(userDatabase.reactionsQueries), selfUserId, messageRepository
        )

    /**
     * From here on, each getter builds its use case anew on every read; those with empty argument
     * lists take nothing from this scope.
     */
    val deleteAsset: DeleteAssetUseCase get() = DeleteAssetUseCase()
    val deleteMessage: DeleteMessageUseCase get() = DeleteMessageUseCase(selfUserId, messageRepository, outgoingMessages)
    val enqueueMessageSelfDeletion: EnqueueMessageSelfDeletionUseCase get() = EnqueueMessageSelfDeletionUseCase()
    val getAssetSizeLimit: GetAssetSizeLimitUseCase get() = GetAssetSizeLimitUseCase()
    val getImageAssetMessagesForConversation: GetImageAssetMessagesForConversationUseCase get() = GetImageAssetMessagesForConversationUseCase()
    val getMessageAsset: GetMessageAssetUseCase get() = GetMessageAssetUseCase(messageRepository, assetApi, kaliumFileSystem, userDatabase.assetsQueries)
    val getMessageById: GetMessageByIdUseCase get() = GetMessageByIdUseCase(messageRepository)
    val getMessageDraft: GetMessageDraftUseCase get() = GetMessageDraftUseCase()
    /**
     * Reads the conversations and messages queries directly rather than going through
     * messageRepository.
     */
    val getNotifications: GetNotificationsUseCase get() = GetNotificationsUseCase(userDatabase.conversationsQueries, userDatabase.messagesQueries)
    val getPaginatedFlowOfAssetMessageByConversationId: GetPaginatedFlowOfAssetMessageByConversationIdUseCase get() = GetPaginatedFlowOfAssetMessageByConversationIdUseCase(messageRepository)
    val getPaginatedFlowOfMessagesByConversation: GetPaginatedFlowOfMessagesByConversationUseCase get() = GetPaginatedFlowOfMessagesByConversationUseCase(messageRepository)
    val getPaginatedFlowOfMessagesBySearchQueryAndConversationId: GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase get() = GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase(messageRepository)
    val getSavedMessages: GetSavedMessagesUseCase get() = GetSavedMessagesUseCaseImpl(messageRepository)
    val getSearchedConversationMessagePosition: GetSearchedConversationMessagePositionUseCase get() = GetSearchedConversationMessagePositionUseCase(messageRepository)
    val getSenderNameByMessageId: GetSenderNameByMessageIdUseCase get() = GetSenderNameByMessageIdUseCase()
    /**
     * Writes through the conversations queries directly, not through a repository.
     */
    val markMessagesAsNotified: MarkMessagesAsNotifiedUseCase get() = MarkMessagesAsNotifiedUseCase(userDatabase.conversationsQueries)
    val observeAssetStatuses: ObserveAssetStatusesUseCase get() = ObserveAssetStatusesUseCase()
    /**
     * Reads straight from the reactions table with the self user id, not through
     * reactionRepository.
     */
    val observeMessageReactions: ObserveMessageReactionsUseCase get() = ObserveMessageReactionsUseCase(selfUserId, userDatabase.reactionsQueries)
    val observeMessageReceipts: ObserveMessageReceiptsUseCase get() = ObserveMessageReceiptsUseCase(userDatabase.receiptsQueries)
    val observePaginatedAssetImageMessages: ObservePaginatedAssetImageMessages get() = ObservePaginatedAssetImageMessages(messageRepository)
    val removeMessageDraft: RemoveMessageDraftUseCase get() = RemoveMessageDraftUseCase()
    val retryFailedMessage: RetryFailedMessageUseCase get() = RetryFailedMessageUseCase()
    val saveMessageDraft: SaveMessageDraftUseCase get() = SaveMessageDraftUseCase()
    /**
     * Needs the file system and the asset API in addition to the shared OutgoingMessages.
     */
    val scheduleNewAssetMessage: ScheduleNewAssetMessageUseCase get() = ScheduleNewAssetMessageUseCase(kaliumFileSystem, outgoingMessages, assetApi)
    val sendButtonActionMessage: SendButtonActionMessageUseCase get() = SendButtonActionMessageUseCase()
    /**
     * Edits need the repository as well as the shared OutgoingMessages.
     */
    val sendEditTextMessage: SendEditTextMessageUseCase get() = SendEditTextMessageUseCase(messageRepository, outgoingMessages)
    val sendKnock: SendKnockUseCase get() = SendKnockUseCase()
    val sendLocation: SendLocationUseCase get() = SendLocationUseCase()
    val sendMultipartMessage: SendMultipartMessageUseCase get() = SendMultipartMessageUseCase()
    val sendTextMessage: SendTextMessageUseCase get() = SendTextMessageUseCase(outgoingMessages)
    /**
     * Uses the same reactionRepository as syncMessageRetention and the same OutgoingMessages as
     * the send use cases.
     */
    val toggleReaction: ToggleReactionUseCase get() = ToggleReactionUseCase(selfUserId, reactionRepository, outgoingMessages)
    val updateAssetMessageTransferStatus: UpdateAssetMessageTransferStatusUseCase get() = UpdateAssetMessageTransferStatusUseCase()
}
