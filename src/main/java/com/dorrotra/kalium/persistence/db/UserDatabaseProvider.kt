/*
 * Opens one account's SQLite file and wraps it in a UserDatabase whose query classes read and
 * write typed values. The driver is built first from the account's file name. The database is then
 * built on that driver with one adapter set per table. Those adapters turn ids into "value@domain"
 * text, enums into their names and instants into epoch milliseconds. They also narrow SQLite's
 * Long and Double to Int and Float, and store lists as comma-separated or JSON text. Only after
 * both exist do the two setup calls run, in order: foreign keys on, then the self id written. The
 * driver is the one shared resource, and close() ends it for every query class at once.
 */
package com.dorrotra.kalium.persistence.db

import android.content.Context
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.dorrotra.kalium.persistence.Call
import com.dorrotra.kalium.persistence.Client
import com.dorrotra.kalium.persistence.Connection
import com.dorrotra.kalium.persistence.Conversation
import com.dorrotra.kalium.persistence.ConversationFolder
import com.dorrotra.kalium.persistence.ConversationLegalHoldStatusChangeNotified
import com.dorrotra.kalium.persistence.LabeledConversation
import com.dorrotra.kalium.persistence.LastMessage
import com.dorrotra.kalium.persistence.Member
import com.dorrotra.kalium.persistence.Message
import com.dorrotra.kalium.persistence.MessageAssetContent
import com.dorrotra.kalium.persistence.MessageAssetTransferStatus
import com.dorrotra.kalium.persistence.MessageAttachmentDraft
import com.dorrotra.kalium.persistence.MessageAttachments
import com.dorrotra.kalium.persistence.MessageConversationChangedContent
import com.dorrotra.kalium.persistence.MessageConversationLocationContent
import com.dorrotra.kalium.persistence.MessageConversationProtocolChangedContent
import com.dorrotra.kalium.persistence.MessageConversationProtocolChangedDuringACallContent
import com.dorrotra.kalium.persistence.MessageConversationReceiptModeChangedContent
import com.dorrotra.kalium.persistence.MessageConversationTimerChangedContent
import com.dorrotra.kalium.persistence.MessageDraft
import com.dorrotra.kalium.persistence.MessageFailedToDecryptContent
import com.dorrotra.kalium.persistence.MessageFederationTerminatedContent
import com.dorrotra.kalium.persistence.MessageLegalHoldContent
import com.dorrotra.kalium.persistence.MessageLinkPreview
import com.dorrotra.kalium.persistence.MessageMemberChangeContent
import com.dorrotra.kalium.persistence.MessageMention
import com.dorrotra.kalium.persistence.MessageMissedCallContent
import com.dorrotra.kalium.persistence.MessageNewConversationReceiptModeContent
import com.dorrotra.kalium.persistence.MessageRecipientFailure
import com.dorrotra.kalium.persistence.MessageRestrictedAssetContent
import com.dorrotra.kalium.persistence.MessageTextContent
import com.dorrotra.kalium.persistence.MessageUnknownContent
import com.dorrotra.kalium.persistence.NewClient
import com.dorrotra.kalium.persistence.Reaction
import com.dorrotra.kalium.persistence.Receipt
import com.dorrotra.kalium.persistence.SelfUser
import com.dorrotra.kalium.persistence.Service
import com.dorrotra.kalium.persistence.UnreadEvent
import com.dorrotra.kalium.persistence.User
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.content.ButtonContent
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.asset.AssetTransferStatusEntity
import com.dorrotra.kalium.persistence.dao.call.CallEntity
import com.dorrotra.kalium.persistence.dao.client.ClientTypeEntity
import com.dorrotra.kalium.persistence.dao.client.DeviceTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.conversation.folder.ConversationFolderTypeEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import com.dorrotra.kalium.persistence.dao.message.RecipientFailureTypeEntity
import com.dorrotra.kalium.persistence.dao.receipt.ReceiptTypeEntity

/**
 * Opens the database of one account, [userId], in the app's database folder through SQLDelight's
 * Android driver. The schema is created on first open, foreign keys are turned on and the account
 * is stored as the self user the views join on.
 */
class UserDatabaseProvider(context: Context, userId: QualifiedIDEntity) {
    /**
     * The file name comes from databaseName, so the same userId always reopens the same file, and
     * two accounts get distinct files as long as their "value@domain" texts differ. Passing the
     * schema lets the Android driver create the tables when the file is new and run the schema's
     * migrations when an older file is opened. This driver is the only resource the provider holds
     * open, and every query class of database goes through it.
     */
    private val driver = AndroidSqliteDriver(UserDatabase.schema, context, databaseName(userId))

    /**
     * Each table whose columns hold non-SQL types needs its Adapter here, matched by column name.
     * Enum columns store the constant's name, so renaming a constant makes existing rows fail to
     * decode. IntegerAdapter narrows with toInt, keeping only the low 32 bits of an out-of-range
     * Long, and FloatAdapter likewise narrows latitude and longitude. Id lists pair
     * CommaSeparatedListAdapter with QualifiedIDAdapter per item: [a@x, b@y] becomes "a@x,b@y" and
     * back, and an empty list is the empty text. domain_list and tags keep plain strings, so a
     * comma inside one splits it on reading.
     */
    val database: UserDatabase = UserDatabase(
        driver,
        ButtonContentAdapter = ButtonContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter
        ),
        CallAdapter = Call.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            statusAdapter = EnumColumnAdapter<CallEntity.Status>(),
            conversation_typeAdapter = EnumColumnAdapter<ConversationEntity.Type>(),
            typeAdapter = EnumColumnAdapter<CallEntity.Type>()
        ),
        ClientAdapter = Client.Adapter(
            user_idAdapter = QualifiedIDAdapter,
            device_typeAdapter = EnumColumnAdapter<DeviceTypeEntity>(),
            client_typeAdapter = EnumColumnAdapter<ClientTypeEntity>(),
            registration_dateAdapter = InstantTypeAdapter,
            last_activeAdapter = InstantTypeAdapter,
            mls_public_keysAdapter = StringMapAdapter
        ),
        ConnectionAdapter = Connection.Adapter(
            qualified_conversationAdapter = QualifiedIDAdapter,
            last_update_dateAdapter = InstantTypeAdapter,
            qualified_toAdapter = QualifiedIDAdapter,
            statusAdapter = EnumColumnAdapter<ConnectionEntity.State>()
        ),
        ConversationAdapter = Conversation.Adapter(
            qualified_idAdapter = QualifiedIDAdapter,
            typeAdapter = EnumColumnAdapter<ConversationEntity.Type>(),
            mls_group_stateAdapter = EnumColumnAdapter<ConversationEntity.GroupState>(),
            protocolAdapter = EnumColumnAdapter<ConversationEntity.Protocol>(),
            muted_statusAdapter = EnumColumnAdapter<ConversationEntity.MutedStatus>(),
            last_modified_dateAdapter = InstantTypeAdapter,
            last_notified_dateAdapter = InstantTypeAdapter,
            last_read_dateAdapter = InstantTypeAdapter,
            access_listAdapter = CommaSeparatedListAdapter({ ConversationEntity.Access.valueOf(it) }),
            access_role_listAdapter = CommaSeparatedListAdapter({ ConversationEntity.AccessRole.valueOf(it) }),
            mls_last_keying_material_update_dateAdapter = InstantTypeAdapter,
            mls_cipher_suiteAdapter = EnumColumnAdapter<ConversationEntity.CipherSuite>(),
            receipt_modeAdapter = EnumColumnAdapter<ConversationEntity.ReceiptMode>(),
            archived_date_timeAdapter = InstantTypeAdapter,
            verification_statusAdapter = EnumColumnAdapter<ConversationEntity.VerificationStatus>(),
            proteus_verification_statusAdapter = EnumColumnAdapter<ConversationEntity.VerificationStatus>(),
            legal_hold_statusAdapter = EnumColumnAdapter<ConversationEntity.LegalHoldStatus>(),
            channel_accessAdapter = EnumColumnAdapter<ConversationEntity.ChannelAccess>(),
            channel_add_permissionAdapter = EnumColumnAdapter<ConversationEntity.ChannelAddPermission>()
        ),
        ConversationFolderAdapter = ConversationFolder.Adapter(
            folder_typeAdapter = EnumColumnAdapter<ConversationFolderTypeEntity>()
        ),
        ConversationLegalHoldStatusChangeNotifiedAdapter = ConversationLegalHoldStatusChangeNotified.Adapter(
            conversation_idAdapter = QualifiedIDAdapter
        ),
        LabeledConversationAdapter = LabeledConversation.Adapter(
            conversation_idAdapter = QualifiedIDAdapter
        ),
        LastMessageAdapter = LastMessage.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            creation_dateAdapter = InstantTypeAdapter
        ),
        MemberAdapter = Member.Adapter(
            userAdapter = QualifiedIDAdapter,
            conversationAdapter = QualifiedIDAdapter,
            roleAdapter = EnumColumnAdapter<MemberEntity.Role>()
        ),
        MessageAdapter = Message.Adapter(
            content_typeAdapter = EnumColumnAdapter<MessageEntity.ContentType>(),
            conversation_idAdapter = QualifiedIDAdapter,
            creation_dateAdapter = InstantTypeAdapter,
            sender_user_idAdapter = QualifiedIDAdapter,
            statusAdapter = EnumColumnAdapter<MessageEntity.Status>(),
            last_edit_dateAdapter = InstantTypeAdapter,
            visibilityAdapter = EnumColumnAdapter<MessageEntity.Visibility>(),
            self_deletion_end_dateAdapter = InstantTypeAdapter
        ),
        MessageAssetContentAdapter = MessageAssetContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            asset_widthAdapter = IntegerAdapter,
            asset_heightAdapter = IntegerAdapter
        ),
        MessageAssetTransferStatusAdapter = MessageAssetTransferStatus.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            transfer_statusAdapter = EnumColumnAdapter<AssetTransferStatusEntity>()
        ),
        MessageAttachmentDraftAdapter = MessageAttachmentDraft.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            asset_widthAdapter = IntegerAdapter,
            asset_heightAdapter = IntegerAdapter
        ),
        MessageAttachmentsAdapter = MessageAttachments.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            asset_widthAdapter = IntegerAdapter,
            asset_heightAdapter = IntegerAdapter
        ),
        MessageConversationChangedContentAdapter = MessageConversationChangedContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter
        ),
        MessageConversationLocationContentAdapter = MessageConversationLocationContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            latitudeAdapter = FloatAdapter,
            longitudeAdapter = FloatAdapter,
            zoomAdapter = IntegerAdapter
        ),
        MessageConversationProtocolChangedContentAdapter = MessageConversationProtocolChangedContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            protocolAdapter = EnumColumnAdapter<ConversationEntity.Protocol>()
        ),
        MessageConversationProtocolChangedDuringACallContentAdapter = MessageConversationProtocolChangedDuringACallContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter
        ),
        MessageConversationReceiptModeChangedContentAdapter = MessageConversationReceiptModeChangedContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter
        ),
        MessageConversationTimerChangedContentAdapter = MessageConversationTimerChangedContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter
        ),
        MessageDraftAdapter = MessageDraft.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            mention_listAdapter = MentionListAdapter
        ),
        MessageFailedToDecryptContentAdapter = MessageFailedToDecryptContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter
        ),
        MessageFederationTerminatedContentAdapter = MessageFederationTerminatedContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            domain_listAdapter = CommaSeparatedListAdapter({ it }),
            federation_typeAdapter = EnumColumnAdapter<MessageEntity.FederationType>()
        ),
        MessageLegalHoldContentAdapter = MessageLegalHoldContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            legal_hold_member_listAdapter = CommaSeparatedListAdapter(QualifiedIDAdapter::decode, QualifiedIDAdapter::encode),
            legal_hold_typeAdapter = EnumColumnAdapter<MessageEntity.LegalHoldType>()
        ),
        MessageLinkPreviewAdapter = MessageLinkPreview.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            url_offsetAdapter = IntegerAdapter
        ),
        MessageMemberChangeContentAdapter = MessageMemberChangeContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            member_change_listAdapter = CommaSeparatedListAdapter(QualifiedIDAdapter::decode, QualifiedIDAdapter::encode),
            member_change_typeAdapter = EnumColumnAdapter<MessageEntity.MemberChangeType>()
        ),
        MessageMentionAdapter = MessageMention.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            startAdapter = IntegerAdapter,
            lengthAdapter = IntegerAdapter,
            user_idAdapter = QualifiedIDAdapter
        ),
        MessageMissedCallContentAdapter = MessageMissedCallContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            caller_idAdapter = QualifiedIDAdapter
        ),
        MessageNewConversationReceiptModeContentAdapter = MessageNewConversationReceiptModeContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter
        ),
        MessageRecipientFailureAdapter = MessageRecipientFailure.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            recipient_failure_listAdapter = CommaSeparatedListAdapter(QualifiedIDAdapter::decode, QualifiedIDAdapter::encode),
            recipient_failure_typeAdapter = EnumColumnAdapter<RecipientFailureTypeEntity>()
        ),
        MessageRestrictedAssetContentAdapter = MessageRestrictedAssetContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter
        ),
        MessageTextContentAdapter = MessageTextContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter
        ),
        MessageUnknownContentAdapter = MessageUnknownContent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter
        ),
        NewClientAdapter = NewClient.Adapter(
            device_typeAdapter = EnumColumnAdapter<DeviceTypeEntity>(),
            registration_dateAdapter = InstantTypeAdapter
        ),
        ReactionAdapter = Reaction.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            sender_idAdapter = QualifiedIDAdapter
        ),
        ReceiptAdapter = Receipt.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            typeAdapter = EnumColumnAdapter<ReceiptTypeEntity>()
        ),
        SelfUserAdapter = SelfUser.Adapter(
            idAdapter = QualifiedIDAdapter
        ),
        ServiceAdapter = Service.Adapter(
            idAdapter = BotServiceAdapter,
            tagsAdapter = CommaSeparatedListAdapter({ it }),
            preview_asset_idAdapter = QualifiedIDAdapter,
            complete_asset_idAdapter = QualifiedIDAdapter
        ),
        UnreadEventAdapter = UnreadEvent.Adapter(
            conversation_idAdapter = QualifiedIDAdapter,
            creation_dateAdapter = InstantTypeAdapter
        ),
        UserAdapter = User.Adapter(
            qualified_idAdapter = QualifiedIDAdapter,
            accent_idAdapter = IntegerAdapter,
            connection_statusAdapter = EnumColumnAdapter<ConnectionEntity.State>(),
            preview_asset_idAdapter = QualifiedIDAdapter,
            complete_asset_idAdapter = QualifiedIDAdapter,
            user_availability_statusAdapter = EnumColumnAdapter<UserAvailabilityStatusEntity>(),
            user_typeAdapter = EnumColumnAdapter<UserTypeEntity>(),
            bot_serviceAdapter = BotServiceAdapter,
            expires_atAdapter = InstantTypeAdapter,
            supported_protocolsAdapter = SupportedProtocolSetAdapter,
            active_one_on_one_conversation_idAdapter = QualifiedIDAdapter
        )
    ).also {
        // Runs every time a provider is built, not only when the file is created, because SQLite
        // keeps foreign key enforcement as a per-connection setting that starts off, not as
        // something stored in the file. Without this call the schema's foreign key clauses go
        // unchecked on this connection. It comes before the self id insert, so that write already
        // runs under the constraints.
        it.databasePropertiesQueries.enableForeignKeyContraints()
        // Writes the same userId the file is named after, so the self user the views join on
        // always matches the account whose file this is. Because it sits inside also, it runs
        // before database is handed to any caller, so no query can reach the file on this open
        // before the self id has been written.
        it.databasePropertiesQueries.insertSelfUserId(userId)
    }

    /**
     * Closes the driver, and with it every query class of database, since they all share it. The
     * provider cannot reopen, so after close a new UserDatabaseProvider is needed to use the
     * account again. Closing leaves the file in place; databaseName gives its name when it has to
     * be removed.
     */
    fun close() {
        driver.close()
    }

    companion object {
        /** The file name of [userId]'s database, for opening or deleting it. */
        fun databaseName(userId: QualifiedIDEntity): String = "user-db-${userId.value}@${userId.domain}"
    }
}
