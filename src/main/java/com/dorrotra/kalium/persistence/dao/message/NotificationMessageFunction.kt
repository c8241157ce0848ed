/*
 * Adapts MessageMapper.toNotificationEntity into a 17-argument function value bound to a mapper
 * instance, turning one notification query row into a NotificationMessageEntity. The untyped
 * invoke demanded by Function17 casts each argument and calls the typed invoke, which casts the
 * receiver and forwards all values in the same order to the mapper.
 */
package com.dorrotra.kalium.persistence.dao.message

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity

import kotlin.jvm.functions.Function17
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.datetime.Instant

/**
 * The superclass arguments give arity 17, owner MessageMapper, the method name and its JVM
 * descriptor. Every Function17 type parameter is Any?, so all arguments and the result pass as
 * Any? through the interface. Changing the mapper's parameters means updating the arity, the
 * descriptor and both invoke methods together.
 */
internal class NotificationMessageFunction(receiver: Any?) :
    FunctionReferenceImpl(
        17,
        receiver,
        MessageMapper::class.java,
        "toNotificationEntity",
        "toNotificationEntity(Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$ContentType;Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;ZLjava/lang/String;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Boolean;Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$MutedStatus;Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$Type;ZLcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$LegalHoldStatus;Z)Lcom/dorrotra/kalium/persistence/dao/message/NotificationMessageEntity;",
        0
    ),
    Function17<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * Casts the bound receiver to MessageMapper, throwing ClassCastException if it is any other
     * type, and passes the 17 values through unchanged, so the notification entity comes entirely
     * from toNotificationEntity.
     */
    fun invoke(
        id: String,
        conversationId: QualifiedIDEntity,
        contentType: MessageEntity.ContentType,
        date: Instant,
        senderUserId: QualifiedIDEntity,
        isSelfDelete: Boolean,
        senderName: String?,
        senderPreviewAssetId: QualifiedIDEntity?,
        conversationName: String?,
        text: String?,
        isQuotingSelf: Boolean?,
        assetMimeType: String?,
        mutedStatus: ConversationEntity.MutedStatus,
        conversationType: ConversationEntity.Type,
        degradedConversationNotified: Boolean,
        legalHoldStatus: ConversationEntity.LegalHoldStatus,
        legalHoldStatusChangeNotified: Boolean
    ): NotificationMessageEntity =
        (receiver as MessageMapper).toNotificationEntity(
            id, conversationId, contentType, date,
            senderUserId, isSelfDelete, senderName, senderPreviewAssetId,
            conversationName, text, isQuotingSelf, assetMimeType,
            mutedStatus, conversationType, degradedConversationNotified,
            legalHoldStatus, legalHoldStatusChangeNotified
        )

    /**
     * No count check is needed here because the interface fixes the arity at 17. Each parameter is
     * cast by position with no numeric conversion, so every value must already be of exactly the
     * declared class. The first six and the last five are non-null, so a null there fails the
     * cast, while senderName through assetMimeType accept null.
     */
    override fun invoke(
        id: Any?,
        conversationId: Any?,
        contentType: Any?,
        date: Any?,
        senderUserId: Any?,
        isSelfDelete: Any?,
        senderName: Any?,
        senderPreviewAssetId: Any?,
        conversationName: Any?,
        text: Any?,
        isQuotingSelf: Any?,
        assetMimeType: Any?,
        mutedStatus: Any?,
        conversationType: Any?,
        degradedConversationNotified: Any?,
        legalHoldStatus: Any?,
        legalHoldStatusChangeNotified: Any?
    ): NotificationMessageEntity =
        invoke(
            id as String,
            conversationId as QualifiedIDEntity,
            contentType as MessageEntity.ContentType,
            date as Instant,
            senderUserId as QualifiedIDEntity,
            isSelfDelete as Boolean,
            senderName as String?,
            senderPreviewAssetId as QualifiedIDEntity?,
            conversationName as String?,
            text as String?,
            isQuotingSelf as Boolean?,
            assetMimeType as String?,
            mutedStatus as ConversationEntity.MutedStatus,
            conversationType as ConversationEntity.Type,
            degradedConversationNotified as Boolean,
            legalHoldStatus as ConversationEntity.LegalHoldStatus,
            legalHoldStatusChangeNotified as Boolean
        )
}
