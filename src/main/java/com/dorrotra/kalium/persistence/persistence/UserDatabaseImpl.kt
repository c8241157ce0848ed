package com.dorrotra.kalium.persistence.persistence

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.dorrotra.kalium.persistence.AssetsQueries
import com.dorrotra.kalium.persistence.Call
import com.dorrotra.kalium.persistence.CallsQueries
import com.dorrotra.kalium.persistence.Client
import com.dorrotra.kalium.persistence.ClientsQueries
import com.dorrotra.kalium.persistence.Connection
import com.dorrotra.kalium.persistence.ConnectionsQueries
import com.dorrotra.kalium.persistence.Conversation
import com.dorrotra.kalium.persistence.ConversationDetailsQueries
import com.dorrotra.kalium.persistence.ConversationDetailsWithEventsQueries
import com.dorrotra.kalium.persistence.ConversationFolder
import com.dorrotra.kalium.persistence.ConversationFoldersQueries
import com.dorrotra.kalium.persistence.ConversationLegalHoldStatusChangeNotified
import com.dorrotra.kalium.persistence.ConversationsQueries
import com.dorrotra.kalium.persistence.DatabasePropertiesQueries
import com.dorrotra.kalium.persistence.DumpContentQueries
import com.dorrotra.kalium.persistence.ImportContentQueries
import com.dorrotra.kalium.persistence.LabeledConversation
import com.dorrotra.kalium.persistence.LastMessage
import com.dorrotra.kalium.persistence.Member
import com.dorrotra.kalium.persistence.MembersQueries
import com.dorrotra.kalium.persistence.Message
import com.dorrotra.kalium.persistence.MessageAssetContent
import com.dorrotra.kalium.persistence.MessageAssetTransferStatus
import com.dorrotra.kalium.persistence.MessageAssetTransferStatusQueries
import com.dorrotra.kalium.persistence.MessageAssetViewQueries
import com.dorrotra.kalium.persistence.MessageAttachmentDraft
import com.dorrotra.kalium.persistence.MessageAttachmentDraftQueries
import com.dorrotra.kalium.persistence.MessageAttachments
import com.dorrotra.kalium.persistence.MessageAttachmentsQueries
import com.dorrotra.kalium.persistence.MessageConversationChangedContent
import com.dorrotra.kalium.persistence.MessageConversationLocationContent
import com.dorrotra.kalium.persistence.MessageConversationProtocolChangedContent
import com.dorrotra.kalium.persistence.MessageConversationProtocolChangedDuringACallContent
import com.dorrotra.kalium.persistence.MessageConversationReceiptModeChangedContent
import com.dorrotra.kalium.persistence.MessageConversationTimerChangedContent
import com.dorrotra.kalium.persistence.MessageDraft
import com.dorrotra.kalium.persistence.MessageDraftsQueries
import com.dorrotra.kalium.persistence.MessageFailedToDecryptContent
import com.dorrotra.kalium.persistence.MessageFederationTerminatedContent
import com.dorrotra.kalium.persistence.MessageLegalHoldContent
import com.dorrotra.kalium.persistence.MessageLinkPreview
import com.dorrotra.kalium.persistence.MessageMemberChangeContent
import com.dorrotra.kalium.persistence.MessageMention
import com.dorrotra.kalium.persistence.MessageMetadataQueries
import com.dorrotra.kalium.persistence.MessageMissedCallContent
import com.dorrotra.kalium.persistence.MessageNewConversationReceiptModeContent
import com.dorrotra.kalium.persistence.MessagePreviewQueries
import com.dorrotra.kalium.persistence.MessageRecipientFailure
import com.dorrotra.kalium.persistence.MessageRestrictedAssetContent
import com.dorrotra.kalium.persistence.MessageTextContent
import com.dorrotra.kalium.persistence.MessageUnknownContent
import com.dorrotra.kalium.persistence.MessagesQueries
import com.dorrotra.kalium.persistence.MetadataQueries
import com.dorrotra.kalium.persistence.MigrationQueries
import com.dorrotra.kalium.persistence.NewClient
import com.dorrotra.kalium.persistence.NewClientQueries
import com.dorrotra.kalium.persistence.NotificationQueries
import com.dorrotra.kalium.persistence.Reaction
import com.dorrotra.kalium.persistence.ReactionsQueries
import com.dorrotra.kalium.persistence.Receipt
import com.dorrotra.kalium.persistence.ReceiptsQueries
import com.dorrotra.kalium.persistence.SearchQueries
import com.dorrotra.kalium.persistence.SelfUser
import com.dorrotra.kalium.persistence.Service
import com.dorrotra.kalium.persistence.ServiceQueries
import com.dorrotra.kalium.persistence.TeamsQueries
import com.dorrotra.kalium.persistence.UnreadEvent
import com.dorrotra.kalium.persistence.UnreadEventsQueries
import com.dorrotra.kalium.persistence.User
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.UsersQueries
import com.dorrotra.kalium.persistence.content.ButtonContent
import com.dorrotra.kalium.persistence.content.ButtonContentQueries

// Wires every query object to the driver and the column adapters it needs.
@Suppress("EMPTY_BLOCK_STRUCTURE_ERROR", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER",
     "UNUSED_PARAMETER", "UNUSED_VARIABLE", "FunctionName", "LocalVariableName",
    "RemoveEmptyClassBody", "REDUNDANT_NULLABLE")
/**
 * Every query object below is built eagerly, in declaration order, when this class is constructed.
 * They all share the one driver passed in, so a transaction opened through TransacterImpl covers
 * statements issued from any of them.
 */
internal class UserDatabaseImpl(
  driver: SqlDriver,
  ButtonContentAdapter: ButtonContent.Adapter,
  CallAdapter: Call.Adapter,
  ClientAdapter: Client.Adapter,
  ConnectionAdapter: Connection.Adapter,
  ConversationAdapter: Conversation.Adapter,
  ConversationFolderAdapter: ConversationFolder.Adapter,
  ConversationLegalHoldStatusChangeNotifiedAdapter: ConversationLegalHoldStatusChangeNotified.Adapter,
  LabeledConversationAdapter: LabeledConversation.Adapter,
  LastMessageAdapter: LastMessage.Adapter,
  MemberAdapter: Member.Adapter,
  MessageAdapter: Message.Adapter,
  MessageAssetContentAdapter: MessageAssetContent.Adapter,
  MessageAssetTransferStatusAdapter: MessageAssetTransferStatus.Adapter,
  MessageAttachmentDraftAdapter: MessageAttachmentDraft.Adapter,
  MessageAttachmentsAdapter: MessageAttachments.Adapter,
  MessageConversationChangedContentAdapter: MessageConversationChangedContent.Adapter,
  MessageConversationLocationContentAdapter: MessageConversationLocationContent.Adapter,
  MessageConversationProtocolChangedContentAdapter: MessageConversationProtocolChangedContent.Adapter,
  MessageConversationProtocolChangedDuringACallContentAdapter:
      MessageConversationProtocolChangedDuringACallContent.Adapter,
  MessageConversationReceiptModeChangedContentAdapter: MessageConversationReceiptModeChangedContent.Adapter,
  MessageConversationTimerChangedContentAdapter: MessageConversationTimerChangedContent.Adapter,
  MessageDraftAdapter: MessageDraft.Adapter,
  MessageFailedToDecryptContentAdapter: MessageFailedToDecryptContent.Adapter,
  MessageFederationTerminatedContentAdapter: MessageFederationTerminatedContent.Adapter,
  MessageLegalHoldContentAdapter: MessageLegalHoldContent.Adapter,
  MessageLinkPreviewAdapter: MessageLinkPreview.Adapter,
  MessageMemberChangeContentAdapter: MessageMemberChangeContent.Adapter,
  MessageMentionAdapter: MessageMention.Adapter,
  MessageMissedCallContentAdapter: MessageMissedCallContent.Adapter,
  MessageNewConversationReceiptModeContentAdapter: MessageNewConversationReceiptModeContent.Adapter,
  MessageRecipientFailureAdapter: MessageRecipientFailure.Adapter,
  MessageRestrictedAssetContentAdapter: MessageRestrictedAssetContent.Adapter,
  MessageTextContentAdapter: MessageTextContent.Adapter,
  MessageUnknownContentAdapter: MessageUnknownContent.Adapter,
  NewClientAdapter: NewClient.Adapter,
  ReactionAdapter: Reaction.Adapter,
  ReceiptAdapter: Receipt.Adapter,
  SelfUserAdapter: SelfUser.Adapter,
  ServiceAdapter: Service.Adapter,
  UnreadEventAdapter: UnreadEvent.Adapter,
  UserAdapter: User.Adapter,
) : TransacterImpl(driver), UserDatabase {
  // Queries built from the driver alone, like this one, take no adapters. Their columns need no
  // custom type conversion.
  override val assetsQueries: AssetsQueries = AssetsQueries(driver)

  override val buttonContentQueries: ButtonContentQueries =
      ButtonContentQueries(driver, ButtonContentAdapter)

  override val callsQueries: CallsQueries = CallsQueries(driver, CallAdapter)

  // ClientsQueries also takes UserAdapter and MemberAdapter. Its statements return or bind columns
  // of those tables, not only client columns.
  override val clientsQueries: ClientsQueries = ClientsQueries(driver, ClientAdapter,
      UserAdapter, MemberAdapter)

  override val connectionsQueries: ConnectionsQueries = ConnectionsQueries(driver,
      ConnectionAdapter, UserAdapter)

  override val conversationDetailsQueries: ConversationDetailsQueries = ConversationDetailsQueries(
      driver, ConversationAdapter, UserAdapter, CallAdapter, ConnectionAdapter,
      MemberAdapter, SelfUserAdapter)

  // The order here differs from conversationDetailsQueries (CallAdapter before UserAdapter). Each
  // list follows its own constructor's parameter order, so do not copy one list into the other.
  override val conversationDetailsWithEventsQueries: ConversationDetailsWithEventsQueries =
      ConversationDetailsWithEventsQueries(driver, ConversationAdapter, CallAdapter,
      UserAdapter, ConnectionAdapter, MemberAdapter, SelfUserAdapter, MessageDraftAdapter,
      MessageAdapter, MessageMemberChangeContentAdapter)

  // Any query that reads conversation detail columns takes the same adapter instances as
  // conversationDetailsQueries. This keeps a column decoded the same way no matter which query
  // object returns it.
  override val conversationFoldersQueries: ConversationFoldersQueries = ConversationFoldersQueries(
      driver, ConversationFolderAdapter, LabeledConversationAdapter, ConversationAdapter,
      CallAdapter, UserAdapter, ConnectionAdapter, MemberAdapter, SelfUserAdapter,
      MessageDraftAdapter, MessageAdapter, MessageMemberChangeContentAdapter)

  // ConversationsQueries takes ClientAdapter and MessageAssetContentAdapter as well. Dropping
  // either would leave those columns without their type conversion.
  override val conversationsQueries: ConversationsQueries = ConversationsQueries(driver,
      ConversationAdapter, MessageAdapter, UserAdapter, MemberAdapter,
      MessageMemberChangeContentAdapter, ConversationLegalHoldStatusChangeNotifiedAdapter,
      MessageAssetContentAdapter, ClientAdapter)

  override val databasePropertiesQueries: DatabasePropertiesQueries =
      DatabasePropertiesQueries(driver, SelfUserAdapter)

  override val dumpContentQueries: DumpContentQueries = DumpContentQueries(driver)

  override val importContentQueries: ImportContentQueries = ImportContentQueries(driver)

  override val membersQueries: MembersQueries = MembersQueries(driver, MemberAdapter,
      ConversationAdapter)

  override val messageAssetTransferStatusQueries: MessageAssetTransferStatusQueries =
      MessageAssetTransferStatusQueries(driver, MessageAssetTransferStatusAdapter)

  override val messageAssetViewQueries: MessageAssetViewQueries = MessageAssetViewQueries(driver,
      MessageAdapter, SelfUserAdapter, MessageAssetContentAdapter, UserAdapter,
      MessageMissedCallContentAdapter, MessageMemberChangeContentAdapter,
      MessageRecipientFailureAdapter, MessageFederationTerminatedContentAdapter,
      MessageConversationProtocolChangedContentAdapter,
      MessageConversationLocationContentAdapter, MessageLegalHoldContentAdapter)

  override val messageAttachmentDraftQueries: MessageAttachmentDraftQueries =
      MessageAttachmentDraftQueries(driver, MessageAttachmentDraftAdapter)

  override val messageAttachmentsQueries: MessageAttachmentsQueries =
      MessageAttachmentsQueries(driver, MessageAttachmentsAdapter)

  override val messageDraftsQueries: MessageDraftsQueries = MessageDraftsQueries(driver,
      MessageDraftAdapter)

  override val messageMetadataQueries: MessageMetadataQueries = MessageMetadataQueries(driver,
      MessageAdapter)

  override val messagePreviewQueries: MessagePreviewQueries = MessagePreviewQueries(driver,
      MessageAdapter, UserAdapter, SelfUserAdapter, MessageMemberChangeContentAdapter,
      ConversationAdapter)

  // Adapters are passed by position, not by name, so their order must follow the MessagesQueries
  // constructor exactly. Two adapters of the same type in swapped positions would still compile.
  override val messagesQueries: MessagesQueries = MessagesQueries(driver, MessageAdapter,
      MessageLinkPreviewAdapter, MessageMentionAdapter, MessageTextContentAdapter,
      MessageAssetContentAdapter, MessageMemberChangeContentAdapter,
      MessageUnknownContentAdapter, MessageRestrictedAssetContentAdapter,
      MessageConversationLocationContentAdapter, MessageFederationTerminatedContentAdapter,
      MessageFailedToDecryptContentAdapter, MessageMissedCallContentAdapter,
      MessageConversationChangedContentAdapter,
      MessageNewConversationReceiptModeContentAdapter,
      MessageConversationReceiptModeChangedContentAdapter,
      MessageConversationTimerChangedContentAdapter,
      MessageConversationProtocolChangedContentAdapter,
      MessageConversationProtocolChangedDuringACallContentAdapter,
      MessageLegalHoldContentAdapter, LastMessageAdapter, MessageRecipientFailureAdapter,
      UserAdapter)

  override val metadataQueries: MetadataQueries = MetadataQueries(driver)

  // MigrationQueries needs ConversationAdapter. The conversation columns it touches go through the
  // same conversion as in conversationsQueries.
  override val migrationQueries: MigrationQueries = MigrationQueries(driver, ConversationAdapter)

  override val newClientQueries: NewClientQueries = NewClientQueries(driver, NewClientAdapter,
      ClientAdapter)

  override val notificationQueries: NotificationQueries = NotificationQueries(driver,
      MessageAdapter, UserAdapter, ConversationAdapter)

  override val reactionsQueries: ReactionsQueries = ReactionsQueries(driver, MessageAdapter,
      ReactionAdapter, UserAdapter)

  override val receiptsQueries: ReceiptsQueries = ReceiptsQueries(driver, ReceiptAdapter,
      UserAdapter)

  override val searchQueries: SearchQueries = SearchQueries(driver, MemberAdapter, UserAdapter)

  override val serviceQueries: ServiceQueries = ServiceQueries(driver, ServiceAdapter, MemberAdapter,
      UserAdapter)

  override val teamsQueries: TeamsQueries = TeamsQueries(driver)

  override val unreadEventsQueries: UnreadEventsQueries = UnreadEventsQueries(driver,
      UnreadEventAdapter)

  override val usersQueries: UsersQueries = UsersQueries(driver, UserAdapter, MemberAdapter,
      MessageAdapter, ConversationAdapter)

  // Callers hand this object to the SQL driver so it can create or upgrade the database file
  // before any of the queries above are used.
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // The schema version written to a new database and compared against existing ones. A schema
    // change needs a matching migration, and this number must move with it, or existing databases
    // will not be migrated.
    override val version: Long
      get() = 148

    // This builds the full current schema in one step for a fresh database. It runs no migrations,
    // so the result must match what migrating an older database up to this version produces.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> =
        QueryResult.Value(create_0iQ1_z0(driver) as Unit)

    // This runs when an existing database reports a version lower than the one its caller targets.
    // Per the SqlSchema contract, oldVersion is the stored version and newVersion is the target,
    // normally the version above.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
        // The helper's result is cast with "as Unit", so anything other than Unit coming back
        // fails here with a ClassCastException rather than being wrapped. The callbacks are spread
        // with "*" so each AfterVersion reaches the helper as its own vararg element.
        return QueryResult.Value(migrate_zeHU3Mk(driver, oldVersion, newVersion, *callbacks) as Unit)
    }
  }
}
