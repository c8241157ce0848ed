/*
 * Defines the entry point to a SQLDelight database: an interface that exposes one query holder per
 * area and inherits transaction handling from Transacter. Its companion supplies the schema and a
 * factory, and both delegate to the extension functions schema and newInstance imported from the
 * persistence subpackage. A caller builds an instance by passing a SqlDriver plus one Adapter for
 * each table whose columns need type conversion. It then runs statements through the query
 * properties and wraps related writes in transaction blocks so they commit or roll back together.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.dorrotra.kalium.persistence.content.ButtonContent
import com.dorrotra.kalium.persistence.content.ButtonContentQueries
import com.dorrotra.kalium.persistence.persistence.schema
import com.dorrotra.kalium.persistence.persistence.newInstance

/**
 * Extending Transacter gives every implementation transaction and transactionWithResult, so
 * statements issued through several of the query properties below can be grouped into one atomic
 * unit.
 */
interface UserDatabase : Transacter {
  /**
   * Each property below is a read-only handle to one generated query group; callers obtain these
   * from the database instance rather than constructing them themselves.
   */
  val assetsQueries: AssetsQueries

  /**
   * ButtonContentQueries and ButtonContent are imported from the content subpackage, while every
   * other query and row type named in this interface resolves from this package.
   */
  val buttonContentQueries: ButtonContentQueries

  val callsQueries: CallsQueries

  val clientsQueries: ClientsQueries

  val connectionsQueries: ConnectionsQueries

  val conversationDetailsQueries: ConversationDetailsQueries

  val conversationDetailsWithEventsQueries: ConversationDetailsWithEventsQueries

  val conversationFoldersQueries: ConversationFoldersQueries

  val conversationsQueries: ConversationsQueries

  val databasePropertiesQueries: DatabasePropertiesQueries

  val dumpContentQueries: DumpContentQueries

  val importContentQueries: ImportContentQueries

  val membersQueries: MembersQueries

  val messageAssetTransferStatusQueries: MessageAssetTransferStatusQueries

  val messageAssetViewQueries: MessageAssetViewQueries

  val messageAttachmentDraftQueries: MessageAttachmentDraftQueries

  val messageAttachmentsQueries: MessageAttachmentsQueries

  val messageDraftsQueries: MessageDraftsQueries

  val messageMetadataQueries: MessageMetadataQueries

  val messagePreviewQueries: MessagePreviewQueries

  val messagesQueries: MessagesQueries

  val metadataQueries: MetadataQueries

  val migrationQueries: MigrationQueries

  val newClientQueries: NewClientQueries

  val notificationQueries: NotificationQueries

  val reactionsQueries: ReactionsQueries

  val receiptsQueries: ReceiptsQueries

  val searchQueries: SearchQueries

  val serviceQueries: ServiceQueries

  val teamsQueries: TeamsQueries

  val unreadEventsQueries: UnreadEventsQueries

  val usersQueries: UsersQueries

  /**
   * The companion lets the interface name act as both schema holder and factory, so callers write
   * UserDatabase.schema and UserDatabase(driver, ...) without naming the implementation class. The
   * schema must be created or migrated on the driver before any query property is used, since the
   * queries expect its tables to exist.
   */
  companion object {
    /**
     * This is a getter, so each access asks for the schema again rather than keeping one
     * instance. QueryResult.Value means creating and migrating the schema run synchronously on the
     * calling thread.
     */
    val schema: SqlSchema<QueryResult.Value<Unit>>
      get() = UserDatabase::class.schema

    /**
     * Declaring invoke as an operator makes UserDatabase(...) read like a constructor call. It
     * forwards the driver and every adapter positionally to newInstance, so this parameter order
     * has to match the order newInstance declares. No parameter has a default, which means all
     * adapters must be supplied on every construction. Each Adapter bundles the ColumnAdapter
     * conversions its table needs between Kotlin property types and stored column values; a table
     * missing from this list has no such conversions here.
     */
    operator fun invoke(
      driver: SqlDriver,
      ButtonContentAdapter: ButtonContent.Adapter,
      CallAdapter: Call.Adapter,
      ClientAdapter: Client.Adapter,
      ConnectionAdapter: Connection.Adapter,
      ConversationAdapter: Conversation.Adapter,
      ConversationFolderAdapter: ConversationFolder.Adapter,
      ConversationLegalHoldStatusChangeNotifiedAdapter:
          ConversationLegalHoldStatusChangeNotified.Adapter,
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
      MessageConversationProtocolChangedContentAdapter:
          MessageConversationProtocolChangedContent.Adapter,
      MessageConversationProtocolChangedDuringACallContentAdapter:
          MessageConversationProtocolChangedDuringACallContent.Adapter,
      MessageConversationReceiptModeChangedContentAdapter:
          MessageConversationReceiptModeChangedContent.Adapter,
      MessageConversationTimerChangedContentAdapter: MessageConversationTimerChangedContent.Adapter,
      MessageDraftAdapter: MessageDraft.Adapter,
      MessageFailedToDecryptContentAdapter: MessageFailedToDecryptContent.Adapter,
      MessageFederationTerminatedContentAdapter: MessageFederationTerminatedContent.Adapter,
      MessageLegalHoldContentAdapter: MessageLegalHoldContent.Adapter,
      MessageLinkPreviewAdapter: MessageLinkPreview.Adapter,
      MessageMemberChangeContentAdapter: MessageMemberChangeContent.Adapter,
      MessageMentionAdapter: MessageMention.Adapter,
      MessageMissedCallContentAdapter: MessageMissedCallContent.Adapter,
      MessageNewConversationReceiptModeContentAdapter:
          MessageNewConversationReceiptModeContent.Adapter,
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
    ): UserDatabase = UserDatabase::class.newInstance(
      driver,
      ButtonContentAdapter,
      CallAdapter,
      ClientAdapter,
      ConnectionAdapter,
      ConversationAdapter,
      ConversationFolderAdapter,
      ConversationLegalHoldStatusChangeNotifiedAdapter,
      LabeledConversationAdapter,
      LastMessageAdapter,
      MemberAdapter,
      MessageAdapter,
      MessageAssetContentAdapter,
      MessageAssetTransferStatusAdapter,
      MessageAttachmentDraftAdapter,
      MessageAttachmentsAdapter,
      MessageConversationChangedContentAdapter,
      MessageConversationLocationContentAdapter,
      MessageConversationProtocolChangedContentAdapter,
      MessageConversationProtocolChangedDuringACallContentAdapter,
      MessageConversationReceiptModeChangedContentAdapter,
      MessageConversationTimerChangedContentAdapter,
      MessageDraftAdapter,
      MessageFailedToDecryptContentAdapter,
      MessageFederationTerminatedContentAdapter,
      MessageLegalHoldContentAdapter,
      MessageLinkPreviewAdapter,
      MessageMemberChangeContentAdapter,
      MessageMentionAdapter,
      MessageMissedCallContentAdapter,
      MessageNewConversationReceiptModeContentAdapter,
      MessageRecipientFailureAdapter,
      MessageRestrictedAssetContentAdapter,
      MessageTextContentAdapter,
      MessageUnknownContentAdapter,
      NewClientAdapter,
      ReactionAdapter,
      ReceiptAdapter,
      SelfUserAdapter,
      ServiceAdapter,
      UnreadEventAdapter,
      UserAdapter,
    )
  }
}
