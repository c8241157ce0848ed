package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.asset.DeleteAssetUseCase
import com.dorrotra.kalium.logic.feature.asset.GetAssetSizeLimitUseCase
import com.dorrotra.kalium.logic.feature.asset.GetAvatarAssetUseCase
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

class MessageScope internal constructor() {
    val deleteAsset: DeleteAssetUseCase get() = DeleteAssetUseCase()
    val deleteMessage: DeleteMessageUseCase get() = DeleteMessageUseCase()
    val enqueueMessageSelfDeletion: EnqueueMessageSelfDeletionUseCase get() = EnqueueMessageSelfDeletionUseCase()
    val getAssetSizeLimit: GetAssetSizeLimitUseCase get() = GetAssetSizeLimitUseCase()
    val getAvatarAsset: GetAvatarAssetUseCase get() = GetAvatarAssetUseCase()
    val getImageAssetMessagesForConversation: GetImageAssetMessagesForConversationUseCase get() = GetImageAssetMessagesForConversationUseCase()
    val getMessageAsset: GetMessageAssetUseCase get() = GetMessageAssetUseCase()
    val getMessageById: GetMessageByIdUseCase get() = GetMessageByIdUseCase()
    val getMessageDraft: GetMessageDraftUseCase get() = GetMessageDraftUseCase()
    val getNotifications: GetNotificationsUseCase get() = GetNotificationsUseCase()
    val getPaginatedFlowOfAssetMessageByConversationId: GetPaginatedFlowOfAssetMessageByConversationIdUseCase get() = GetPaginatedFlowOfAssetMessageByConversationIdUseCase()
    val getPaginatedFlowOfMessagesByConversation: GetPaginatedFlowOfMessagesByConversationUseCase get() = GetPaginatedFlowOfMessagesByConversationUseCase()
    val getPaginatedFlowOfMessagesBySearchQueryAndConversationId: GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase get() = GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase()
    /** Saved messages are read from the session's message store, which this scope does not hold yet. */
    val getSavedMessages: GetSavedMessagesUseCase
        get() = object : GetSavedMessagesUseCase {
            override suspend fun getSavedMessagesByConversationId(conversationId: QualifiedID, limit: Int, offset: Int) =
                TODO("GetSavedMessagesUseCaseImpl over the session's message repository")
        }
    val getSearchedConversationMessagePosition: GetSearchedConversationMessagePositionUseCase get() = GetSearchedConversationMessagePositionUseCase()
    val getSenderNameByMessageId: GetSenderNameByMessageIdUseCase get() = GetSenderNameByMessageIdUseCase()
    val markMessagesAsNotified: MarkMessagesAsNotifiedUseCase get() = MarkMessagesAsNotifiedUseCase()
    val observeAssetStatuses: ObserveAssetStatusesUseCase get() = ObserveAssetStatusesUseCase()
    val observeMessageReactions: ObserveMessageReactionsUseCase get() = ObserveMessageReactionsUseCase()
    val observeMessageReceipts: ObserveMessageReceiptsUseCase get() = ObserveMessageReceiptsUseCase()
    val observePaginatedAssetImageMessages: ObservePaginatedAssetImageMessages get() = ObservePaginatedAssetImageMessages()
    val removeMessageDraft: RemoveMessageDraftUseCase get() = RemoveMessageDraftUseCase()
    val retryFailedMessage: RetryFailedMessageUseCase get() = RetryFailedMessageUseCase()
    val saveMessageDraft: SaveMessageDraftUseCase get() = SaveMessageDraftUseCase()
    val scheduleNewAssetMessage: ScheduleNewAssetMessageUseCase get() = ScheduleNewAssetMessageUseCase()
    val sendButtonActionMessage: SendButtonActionMessageUseCase get() = SendButtonActionMessageUseCase()
    val sendEditTextMessage: SendEditTextMessageUseCase get() = SendEditTextMessageUseCase()
    val sendKnock: SendKnockUseCase get() = SendKnockUseCase()
    val sendLocation: SendLocationUseCase get() = SendLocationUseCase()
    val sendMultipartMessage: SendMultipartMessageUseCase get() = SendMultipartMessageUseCase()
    val sendTextMessage: SendTextMessageUseCase get() = SendTextMessageUseCase()
    val toggleReaction: ToggleReactionUseCase get() = ToggleReactionUseCase()
    val updateAssetMessageTransferStatus: UpdateAssetMessageTransferStatusUseCase get() = UpdateAssetMessageTransferStatusUseCase()
}
