/*
 * Gives the rest of the program one object through which all stored chat data is read and written,
 * plus the SQL that lays that data out. UserDatabaseImpl builds every query object once, in its
 * constructor, from a single SqlDriver and the column adapters each one needs, and inherits
 * transaction handling over that same driver, so statements from different query objects can run
 * inside one transaction. Its nested Schema builds a fresh database in a fixed order: tables
 * first, then views that join them into conversation-list, message-detail and user read models,
 * then indexes and triggers. The triggers keep LastMessage and each conversation's Proteus
 * verification status in step with writes, and they chain: a client or member change can flip a
 * status, which inserts a system Message, which can in turn move LastMessage. Schema.migrate runs
 * no SQL of its own and only invokes AfterVersion callbacks.
 */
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
 * All query objects are created eagerly while the constructor runs and are kept for the object's
 * lifetime; none is built lazily. One adapter instance is handed to several query objects, and
 * UserAdapter alone goes to fifteen of them, so a change to how an adapter maps a column reaches
 * every query object that receives it. TransacterImpl(driver) ties transactions to the same driver
 * that the query objects use.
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
  // The driver is the only argument here, as it is for dumpContentQueries, importContentQueries,
  // metadataQueries and teamsQueries below; these five query objects receive no column adapter.
  override val assetsQueries: AssetsQueries = AssetsQueries(driver)

  override val buttonContentQueries: ButtonContentQueries =
      ButtonContentQueries(driver, ButtonContentAdapter)

  override val callsQueries: CallsQueries = CallsQueries(driver, CallAdapter)

  override val clientsQueries: ClientsQueries = ClientsQueries(driver, ClientAdapter,
      UserAdapter, MemberAdapter)

  override val connectionsQueries: ConnectionsQueries = ConnectionsQueries(driver,
      ConnectionAdapter, UserAdapter)

  override val conversationDetailsQueries: ConversationDetailsQueries = ConversationDetailsQueries(
      driver, ConversationAdapter, UserAdapter, CallAdapter, ConnectionAdapter,
      MemberAdapter, SelfUserAdapter)

  override val conversationDetailsWithEventsQueries: ConversationDetailsWithEventsQueries =
      ConversationDetailsWithEventsQueries(driver, ConversationAdapter, CallAdapter,
      UserAdapter, ConnectionAdapter, MemberAdapter, SelfUserAdapter, MessageDraftAdapter,
      MessageAdapter, MessageMemberChangeContentAdapter)

  override val conversationFoldersQueries: ConversationFoldersQueries = ConversationFoldersQueries(
      driver, ConversationFolderAdapter, LabeledConversationAdapter, ConversationAdapter,
      CallAdapter, UserAdapter, ConnectionAdapter, MemberAdapter, SelfUserAdapter,
      MessageDraftAdapter, MessageAdapter, MessageMemberChangeContentAdapter)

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

  // MessagesQueries receives twenty-one adapters, more than any other field. Kotlin passes them by
  // position, so any change to this list has to follow the constructor's parameter order exactly.
  // The list includes one adapter for each message content table, plus those for Message,
  // LastMessage, MessageLinkPreview, MessageMention, MessageRecipientFailure and User.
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

  // Schema pairs a version number with create and migrate. Its result type, QueryResult.Value,
  // means both functions run synchronously and return their result directly, not as a deferred or
  // suspending one.
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // migrate never reads this property: it takes its upper bound as the newVersion argument. The
    // two values are linked only through whoever calls migrate.
    override val version: Long
      get() = 148

    // This builds the full current schema in one step for a fresh database. It runs no migrations,
    // so the result must match what migrating an older database up to this version produces.
    //
    // Tables, indexes and triggers are created without IF NOT EXISTS, so create() assumes an empty
    // database. A second run fails at the first table. Triggers and indexes need their table to
    // exist already, so they come after all tables. Each view is placed after the tables and views
    // it selects from.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        // Every statement in create() runs with a null identifier and zero bound parameters,
        // because the SQL is fixed text and no prepared statement needs to be cached for one-off
        // DDL. trimMargin removes everything up to and including the first | on each line, so the
        // leading | characters never reach SQLite. Assets are keyed by key alone, so the same key
        // cannot be stored under two domains. MessageAssetView matches on key and domain, while
        // MessageDetailsView matches on key only.
        driver.execute(null, """
            |CREATE TABLE Asset (
            |    key TEXT NOT NULL,
            |    domain TEXT NOT NULL,
            |    data_path TEXT NOT NULL,
            |    data_size INTEGER NOT NULL,
            |    downloaded_date INTEGER,
            |    PRIMARY KEY (key)
            |)
            """.trimMargin(), 0)
        // Message is created further down. SQLite resolves foreign key targets when rows change,
        // not at CREATE TABLE, so a forward reference is accepted. Buttons are unique per
        // conversation, message and id. When foreign key enforcement is on for the connection,
        // deleting or re-keying the message removes or re-keys its buttons through the cascade.
        // SQLite leaves that enforcement off unless the connection turns it on. is_selected starts
        // at 0.
        driver.execute(null, """
            |CREATE TABLE ButtonContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      id TEXT NOT NULL,
            |      text TEXT NOT NULL,
            |      is_selected INTEGER NOT NULL DEFAULT(0),
            |
            |      FOREIGN KEY (conversation_id, message_id) REFERENCES Message(conversation_id, id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (conversation_id, message_id, id)
            |)
            """.trimMargin(), 0)
        // A call id is unique only within its conversation. created_at is TEXT, so ordering by it,
        // as ConversationDetails does to pick the newest ongoing call, compares text, not numbers:
        // '9' sorts after '10'. type becomes 'UNKNOWN' when an insert omits it.
        driver.execute(null, """
            |CREATE TABLE Call (
            |    conversation_id TEXT NOT NULL,
            |    id TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    caller_id TEXT NOT NULL,
            |    conversation_type TEXT NOT NULL,
            |    created_at TEXT NOT NULL,
            |    type TEXT NOT NULL DEFAULT 'UNKNOWN',
            |    PRIMARY KEY (conversation_id, id)
            |)
            """.trimMargin(), 0)
        // Each client belongs to one user, and the cascade deletes a user's clients along with the
        // user. Inserting a client marks as 'DEGRADED' every conversation whose members have a
        // client with that id. Updating a client re-evaluates those conversations. Both happen
        // through triggers further down, and is_verified is the flag those triggers and
        // UserDetails count. is_valid defaults to 1 and is_mls_capable to 0.
        driver.execute(null, """
            |CREATE TABLE Client (
            |    user_id TEXT NOT NULL,
            |    id TEXT NOT NULL,
            |    device_type TEXT,
            |    is_valid INTEGER NOT NULL DEFAULT 1,
            |    -- is_proteus_verified
            |    is_verified INTEGER NOT NULL DEFAULT 0,
            |    client_type TEXT DEFAULT NULL,
            |    registration_date INTEGER DEFAULT NULL,
            |    label TEXT DEFAULT NULL,
            |    model TEXT DEFAULT NULL,
            |    last_active INTEGER DEFAULT NULL,
            |    mls_public_keys TEXT DEFAULT NULL,
            |    is_mls_capable INTEGER NOT NULL DEFAULT 0,
            |    FOREIGN KEY (user_id) REFERENCES User(qualified_id) ON DELETE CASCADE,
            |    PRIMARY KEY (user_id, id)
            |)
            """.trimMargin(), 0)
        // Keyed by qualified_conversation, so a conversation has at most one connection.
        // ConversationDetails joins on that key and reads qualified_to to find the other user.
        // status defaults to 'NOT_CONNECTED'. should_notify defaults to 1 but, unlike the other
        // columns, may be null.
        driver.execute(null, """
            |CREATE TABLE Connection (
            |    from_id TEXT NOT NULL,
            |    conversation_id TEXT NOT NULL,
            |    qualified_conversation TEXT NOT NULL PRIMARY KEY ,
            |    to_id TEXT NOT NULL,
            |    last_update_date INTEGER NOT NULL,
            |    qualified_to TEXT NOT NULL,
            |    status TEXT NOT NULL DEFAULT 'NOT_CONNECTED',
            |    should_notify INTEGER DEFAULT 1
            |)
            """.trimMargin(), 0)
        // folder_type is free text. ConversationDetails treats folders of type 'FAVORITE' apart
        // from all others, so isFavorite comes from a favorite folder, while folderId and
        // folderName come from a different, non-favorite row of this table.
        driver.execute(null, """
            |CREATE TABLE ConversationFolder (
            |    id TEXT NOT NULL PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    folder_type TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // Puts a conversation into a folder. The key (folder_id, conversation_id) lets one
        // conversation sit in several folders and makes a repeated label fail as a duplicate.
        // Deleting a folder removes its labels by cascade. conversation_id has no foreign key, so
        // removing a conversation leaves its labels in place.
        driver.execute(null, """
            |CREATE TABLE LabeledConversation (
            |      conversation_id TEXT NOT NULL,
            |      folder_id TEXT NOT NULL,
            |
            |      FOREIGN KEY (folder_id) REFERENCES ConversationFolder(id) ON DELETE CASCADE ON UPDATE CASCADE,
            |
            |      PRIMARY KEY (folder_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // Nine columns are NOT NULL with no default and must be given on insert: qualified_id,
        // type, mls_group_state, protocol, creator_id, last_modified_date, access_list,
        // access_role_list and mls_cipher_suite. All other required columns have defaults. Each of
        // the six tables that reference this one by foreign key cascades on delete, so deleting a
        // conversation clears its members, messages, drafts, attachment drafts, last message and
        // legal hold flag. A change to proteus_verification_status can fire
        // addMessageAfterProteusVerificationStatusChange.
        driver.execute(null, """
            |CREATE TABLE Conversation (
            |    qualified_id TEXT NOT NULL PRIMARY KEY,
            |    name TEXT,
            |    type TEXT NOT NULL,
            |    team_id TEXT,
            |    mls_group_id TEXT,
            |    mls_group_state TEXT NOT NULL,
            |    mls_epoch INTEGER DEFAULT 0 NOT NULL,
            |    mls_proposal_timer TEXT,
            |    protocol TEXT NOT NULL,
            |    muted_status TEXT DEFAULT "ALL_ALLOWED" NOT NULL,
            |    muted_time INTEGER DEFAULT 0 NOT NULL,
            |    creator_id TEXT NOT NULL,
            |    -- when even a conversation event is received, last_modified_date is updated for specific events
            |    -- e.g. updated when a new message text is received but not when a message is deleted
            |    -- this is used for sorting conversations
            |    last_modified_date INTEGER NOT NULL,
            |    -- whenever a user is notified about the message belonging to this conversation
            |    -- last_notified_date is updated, this would be typically a notification on the client side
            |    last_notified_date INTEGER,
            |    -- whenever a user opens a conversation, last_read_date is updated with date of the last_modified_date,
            |    -- so that it reflects that timestamp of the last read message.
            |    last_read_date INTEGER DEFAULT 0 NOT NULL,
            |    access_list TEXT NOT NULL,
            |    access_role_list TEXT NOT NULL,
            |    mls_last_keying_material_update_date INTEGER DEFAULT 0 NOT NULL,
            |    mls_cipher_suite TEXT NOT NULL,
            |    receipt_mode TEXT DEFAULT "DISABLED" NOT NULL,
            |    guest_room_link TEXT,
            |    message_timer INTEGER DEFAULT(NULL),
            |    user_message_timer INTEGER DEFAULT(NULL),
            |    incomplete_metadata INTEGER NOT NULL DEFAULT 0,
            |    mls_degraded_notified INTEGER NOT NULL DEFAULT 0,
            |    is_guest_password_protected INTEGER DEFAULT 0 NOT NULL,
            |    archived INTEGER NOT NULL DEFAULT 0,
            |    archived_date_time INTEGER,
            |    -- mls_verification_status
            |    verification_status TEXT NOT NULL DEFAULT 'NOT_VERIFIED',
            |    proteus_verification_status TEXT NOT NULL DEFAULT 'NOT_VERIFIED',
            |    degraded_conversation_notified INTEGER NOT NULL DEFAULT 1,
            |    legal_hold_status TEXT NOT NULL DEFAULT 'DISABLED',
            |    is_channel INTEGER NOT NULL DEFAULT 0,
            |    channel_access TEXT DEFAULT NULL,
            |    channel_add_permission TEXT DEFAULT NULL,
            |    wire_cell TEXT
            |)
            """.trimMargin(), 0)
        // At most one row per conversation. The flag defaults to 1, and the row follows its
        // conversation's key on update and is removed with it on delete.
        driver.execute(null, """
            |CREATE TABLE ConversationLegalHoldStatusChangeNotified (
            |    conversation_id TEXT NOT NULL PRIMARY KEY,
            |    legal_hold_status_change_notified INTEGER NOT NULL DEFAULT 1,
            |
            |    FOREIGN KEY (conversation_id) REFERENCES Conversation(qualified_id) ON DELETE CASCADE ON UPDATE CASCADE
            |)
            """.trimMargin(), 0)
        // Holds the local account's id. The views join it with LEFT JOIN and no ON clause, so each
        // view row repeats once per SelfUser row. With no row, selfUserId is null and self-based
        // columns such as isSelfMessage come out null or 0. With two rows, every view row appears
        // twice. The verification trigger reads it with LIMIT 1.
        driver.execute(null, """
            |CREATE TABLE SelfUser (
            |    id TEXT NOT NULL PRIMARY KEY
            |)
            """.trimMargin(), 0)
        // One row per conversation, pointing at its newest qualifying message; the triggers below
        // write to it. The columns are nullable because ON UPDATE SET NULL writes nulls when a
        // referenced key changes. SQLite lets a non-INTEGER primary key hold null, so such a row
        // can exist until updateLastMessageAfterForeignKeyUpdatedToNull deletes it.
        driver.execute(null, """
            |CREATE TABLE LastMessage (
            |      conversation_id TEXT,
            |      message_id TEXT,
            |      creation_date INTEGER,
            |
            |      FOREIGN KEY (conversation_id) REFERENCES Conversation(qualified_id) ON DELETE CASCADE ON UPDATE SET NULL, -- there is a trigger to handle null values
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE SET NULL, -- there is a trigger to handle null values
            |      PRIMARY KEY (conversation_id)
            |)
            """.trimMargin(), 0)
        // A user appears at most once per conversation. Because the key is declared ON CONFLICT
        // IGNORE, a plain INSERT of an existing pair is silently skipped instead of failing, and
        // the stored role is not replaced. Rows go away when either the conversation or the user
        // is deleted. Inserts and deletes here re-evaluate the conversation's Proteus status
        // through triggers below.
        driver.execute(null, """
            |CREATE TABLE Member (
            |    user TEXT NOT NULL,
            |    conversation TEXT NOT NULL,
            |    role TEXT NOT NULL,
            |    CONSTRAINT member_conv PRIMARY KEY (user, conversation) ON CONFLICT IGNORE,
            |    FOREIGN KEY (conversation) REFERENCES Conversation(qualified_id)  ON DELETE CASCADE,
            |    FOREIGN KEY (user) REFERENCES User(qualified_id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        // One transfer status per message. It is 'NOT_DOWNLOADED' unless set, follows the
        // message's key changes and is deleted with the message.
        driver.execute(null, """
            |CREATE TABLE MessageAssetTransferStatus (
            |    message_id TEXT NOT NULL,
            |    conversation_id TEXT NOT NULL,
            |    transfer_status TEXT NOT NULL DEFAULT 'NOT_DOWNLOADED',
            |    FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |    PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // Drafts are keyed by attachment_id alone, so one id cannot be drafted in two
        // conversations at once. They are deleted with their conversation. The key cannot serve
        // lookups by conversation, so attachment_draft_conversation_id_index below covers those.
        driver.execute(null, """
            |CREATE TABLE MessageAttachmentDraft (
            |      attachment_id TEXT NOT NULL,
            |      version_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |      mime_type TEXT NOT NULL,
            |      file_name TEXT NOT NULL,
            |      file_size INTEGER NOT NULL,
            |      data_path TEXT NOT NULL,
            |      node_path TEXT NOT NULL,
            |      upload_status TEXT NOT NULL,
            |      asset_width INTEGER,
            |      asset_height INTEGER,
            |      asset_duration_ms INTEGER,
            |
            |    FOREIGN KEY (conversation_id) REFERENCES Conversation(qualified_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |    PRIMARY KEY (attachment_id)
            |)
            """.trimMargin(), 0)
        // A message can carry several attachments, one per asset_id. MessageDetailsView turns
        // these rows into its attachments JSON, replacing null text columns with '' and null
        // numbers with 0. asset_transfer_status defaults to 'NOT_DOWNLOADED', while cell_asset and
        // asset_mime_type must be given.
        driver.execute(null, """
            |CREATE TABLE MessageAttachments (
            |      asset_id TEXT NOT NULL,
            |      asset_version_id TEXT NOT NULL,
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |      cell_asset INTEGER NOT NULL,
            |      local_path TEXT,
            |      content_url TEXT,
            |      preview_url TEXT,
            |      asset_mime_type TEXT NOT NULL,
            |      asset_size INTEGER,
            |      asset_path TEXT,
            |
            |      content_hash TEXT,
            |
            |      -- metadata fields
            |      asset_width INTEGER,
            |      asset_height INTEGER,
            |      asset_duration_ms INTEGER,
            |
            |      asset_transfer_status TEXT NOT NULL DEFAULT 'NOT_DOWNLOADED',
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (conversation_id, message_id, asset_id)
            |)
            """.trimMargin(), 0)
        // One draft per conversation. The edit and quote references point at messages in the same
        // conversation, and both cascade on delete, so deleting the edited or quoted message
        // deletes the whole draft, text included. While edit_message_id or quoted_message_id is
        // null, SQLite does not check the matching composite foreign key.
        driver.execute(null, """
            |CREATE TABLE MessageDraft (
            |      conversation_id TEXT NOT NULL,
            |      text TEXT,
            |      edit_message_id TEXT,
            |      quoted_message_id TEXT,
            |      mention_list TEXT NOT NULL,
            |
            |    FOREIGN KEY (conversation_id) REFERENCES Conversation(qualified_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |    FOREIGN KEY (edit_message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |    FOREIGN KEY (quoted_message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |    PRIMARY KEY (conversation_id)
            |)
            """.trimMargin(), 0)
        // A message id is unique only within its conversation, which is why the content tables are
        // keyed on both columns. sender_user_id must match a User row. That reference has no ON
        // DELETE action, so with enforcement on, deleting a user who still has messages is
        // refused. Inserts, and updates of id, conversation_id, visibility, content_type or
        // creation_date, move LastMessage through triggers.
        driver.execute(null, """
            |CREATE TABLE Message (
            |      id TEXT NOT NULL,
            |      content_type TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |      creation_date INTEGER NOT NULL,
            |      sender_user_id TEXT NOT NULL,
            |      sender_client_id TEXT,
            |      status TEXT NOT NULL,
            |      last_edit_date INTEGER,
            |      visibility TEXT NOT NULL DEFAULT 'visible',
            |      expects_read_confirmation INTEGER NOT NULL DEFAULT(0),
            |      expire_after_millis INTEGER DEFAULT(NULL),
            |      self_deletion_end_date INTEGER DEFAULT(NULL),
            |
            |      FOREIGN KEY (conversation_id) REFERENCES Conversation(qualified_id) ON DELETE CASCADE,
            |      FOREIGN KEY (sender_user_id) REFERENCES User(qualified_id),
            |      PRIMARY KEY (id, conversation_id)
            |)
            """.trimMargin(), 0)
        // A message can have several previews, told apart by url_offset; two previews at the same
        // offset collide on the key. permanent_url is the only nullable field.
        driver.execute(null, """
            |CREATE TABLE MessageLinkPreview (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      url TEXT NOT NULL,
            |      url_offset INTEGER NOT NULL,
            |      permanent_url TEXT,
            |      title TEXT NOT NULL,
            |      summary TEXT NOT NULL,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id, url_offset) -- there should not be any overlapping link previews
            |)
            """.trimMargin(), 0)
        // Mentions are keyed by start offset within the message, so two mentions that start at the
        // same position cannot both be stored. user_id holds a qualified id, which
        // MessageDetailsView splits at '@' into a value and a domain.
        driver.execute(null, """
            |CREATE TABLE MessageMention (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      start INTEGER NOT NULL,
            |      length INTEGER NOT NULL,
            |      user_id TEXT NOT NULL,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id, start) -- there should not be any overlapping mentions
            |)
            """.trimMargin(), 0)
        // text_body may be null, but is_quoting_self must be given. quoted_message_id is the link
        // MessageDetailsView follows to fetch the quoted message from the same conversation. A
        // partial index below covers only rows that quote something.
        driver.execute(null, """
            |CREATE TABLE MessageTextContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      text_body TEXT,
            |      quoted_message_id TEXT,
            |      is_quote_verified INTEGER,
            |      is_quoting_self INTEGER NOT NULL,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // Describes an asset by type, size and name only, and all three are required. Unlike
        // MessageAssetContent, it has no remote id, key or hash columns.
        driver.execute(null, """
            |CREATE TABLE MessageRestrictedAssetContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      asset_mime_type TEXT NOT NULL,
            |      asset_size INTEGER NOT NULL,
            |      asset_name TEXT NOT NULL,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // asset_otr_key and asset_sha256 are required BLOBs. MessageAssetView matches asset_id and
        // asset_domain against Asset's key and domain to find the downloaded file. Width, height,
        // duration and loudness stay null when not known.
        driver.execute(null, """
            |CREATE TABLE MessageAssetContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      asset_size INTEGER NOT NULL,
            |      asset_name TEXT,
            |      asset_mime_type TEXT NOT NULL,
            |
            |      -- remote data fields
            |      asset_otr_key BLOB NOT NULL,
            |      asset_sha256 BLOB NOT NULL,
            |      asset_id TEXT NOT NULL,
            |      asset_token TEXT,
            |      asset_domain TEXT,
            |      asset_encryption_algorithm TEXT,
            |
            |      -- metadata fields
            |      asset_width INTEGER,
            |      asset_height INTEGER,
            |      asset_duration_ms INTEGER,
            |      asset_normalized_loudness BLOB,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // member_change_list is stored as one TEXT value, not one row per member, so SQL can only
        // read it whole. The views copy it out unchanged, next to member_change_type.
        driver.execute(null, """
            |CREATE TABLE MessageMemberChangeContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      member_change_list TEXT NOT NULL,
            |      member_change_type TEXT NOT NULL,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // domain_list holds all domains in a single TEXT value, and federation_type is required.
        // MessageDetailsView returns the two as federationDomainList and federationType.
        driver.execute(null, """
            |CREATE TABLE MessageFederationTerminatedContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      domain_list TEXT NOT NULL,
            |      federation_type TEXT NOT NULL,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // Both fields are nullable, so a row can record that content was of an unknown kind even
        // without its type name or data.
        driver.execute(null, """
            |CREATE TABLE MessageUnknownContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      unknown_type_name TEXT,
            |      unknown_encoded_data BLOB,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // is_decryption_resolved starts at 0. error_code and the raw data may be null.
        // MessageDetailsView exposes all three, as decryptionErrorCode, failedToDecryptData and
        // isDecryptionResolved.
        driver.execute(null, """
            |CREATE TABLE MessageFailedToDecryptContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      unknown_encoded_data BLOB,
            |      is_decryption_resolved INTEGER NOT NULL DEFAULT(0),
            |      error_code INTEGER,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // caller_id has its own index below, so finding missed calls by caller does not scan the
        // whole table.
        driver.execute(null, """
            |CREATE TABLE MessageMissedCallContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      caller_id TEXT NOT NULL,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // conversation_name is required. MessagePreview, ConversationDetailsWithEvents and
        // MessageDetailsView each read it under a different alias: updateConversationName,
        // lastMessageUpdateConversationName and conversationName.
        driver.execute(null, """
            |CREATE TABLE MessageConversationChangedContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      conversation_name TEXT NOT NULL,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // receipt_mode here is an INTEGER defaulting to 0, while Conversation.receipt_mode is TEXT
        // defaulting to 'DISABLED'. Values copied between the two need converting.
        driver.execute(null, """
            |CREATE TABLE MessageNewConversationReceiptModeContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      receipt_mode INTEGER  NOT NULL DEFAULT(0),
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // Same shape as MessageNewConversationReceiptModeContent. MessageDetailsView reads the two
        // tables into separate columns, newConversationReceiptMode and
        // conversationReceiptModeChanged.
        driver.execute(null, """
            |CREATE TABLE MessageConversationReceiptModeChangedContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      receipt_mode INTEGER  NOT NULL DEFAULT(0),
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // A null message_timer is a valid stored value and is the column default.
        driver.execute(null, """
            |CREATE TABLE MessageConversationTimerChangedContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      message_timer INTEGER DEFAULT(NULL),
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // recipient_failure_type is part of the key, so a message has at most one row per failure
        // type. This keeps each of MessageDetailsView's two joins on this table, one for
        // 'NO_CLIENTS_TO_DELIVER' and one for 'MESSAGE_DELIVERY_FAILED', to at most one row.
        driver.execute(null, """
            |CREATE TABLE MessageRecipientFailure (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      recipient_failure_list TEXT NOT NULL, -- list of user ids that have failed to receive the message
            |      recipient_failure_type TEXT NOT NULL, -- failure type, indicating the reason why this users have failed to receive the message
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id, recipient_failure_type)
            |)
            """.trimMargin(), 0)
        // protocol is free text. MessageDetailsView exposes it as conversationProtocolChanged.
        driver.execute(null, """
            |CREATE TABLE MessageConversationProtocolChangedContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |      protocol TEXT NOT NULL,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // Has no columns beyond the message key: the row's existence is the whole content.
        driver.execute(null, """
            |CREATE TABLE MessageConversationProtocolChangedDuringACallContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // latitude and longitude are REAL and required, while name and zoom may be null.
        // MessageDetailsView joins this table a second time to read the name of a quoted location
        // message.
        driver.execute(null, """
            |CREATE TABLE MessageConversationLocationContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |      latitude REAL NOT NULL,
            |      longitude REAL NOT NULL,
            |      name TEXT,
            |      zoom INTEGER,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // The member list is a single TEXT value. MessageDetailsView copies both columns out as
        // legalHoldMemberList and legalHoldType.
        driver.execute(null, """
            |CREATE TABLE MessageLegalHoldContent (
            |      message_id TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |
            |      legal_hold_member_list TEXT NOT NULL,
            |      legal_hold_type TEXT NOT NULL,
            |
            |      FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |      PRIMARY KEY (message_id, conversation_id)
            |)
            """.trimMargin(), 0)
        // A plain key-value store with one string per key. Inserting an existing key without a
        // conflict clause fails on the primary key.
        driver.execute(null, """
            |CREATE TABLE Metadata (
            |    key TEXT NOT NULL PRIMARY KEY,
            |    stringValue TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // Keyed by client id alone, with no foreign key to any user. Its columns are a subset of
        // Client's: device_type, registration_date and model.
        driver.execute(null, """
            |CREATE TABLE NewClient (
            |    id TEXT NOT NULL PRIMARY KEY,
            |    device_type TEXT,
            |    registration_date INTEGER DEFAULT NULL,
            |    model TEXT DEFAULT NULL
            |)
            """.trimMargin(), 0)
        // A sender can add a given emoji to a message only once; a different emoji is a separate
        // row. date is stored as TEXT. Rows are deleted with their message or with the sender's
        // User row.
        driver.execute(null, """
            |CREATE TABLE Reaction (
            |    message_id TEXT NOT NULL,
            |    conversation_id TEXT NOT NULL,
            |    sender_id TEXT NOT NULL,
            |    emoji TEXT NOT NULL,
            |    date TEXT NOT NULL,
            |    FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |    FOREIGN KEY (sender_id) REFERENCES User(qualified_id) ON DELETE CASCADE,
            |    PRIMARY KEY (message_id, conversation_id, sender_id, emoji)
            |)
            """.trimMargin(), 0)
        // One row per message, user and type, so a user can hold a 'READ' receipt and receipts of
        // other types for the same message. date is TEXT. MessageDetailsView counts the 'READ'
        // rows.
        driver.execute(null, """
            |CREATE TABLE Receipt (
            |    message_id TEXT NOT NULL,
            |    conversation_id TEXT NOT NULL,
            |    user_id TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    date TEXT NOT NULL,
            |    FOREIGN KEY (message_id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |    FOREIGN KEY (user_id) REFERENCES User(qualified_id) ON DELETE CASCADE,
            |    PRIMARY KEY (message_id, conversation_id, user_id, type)
            |)
            """.trimMargin(), 0)
        // Service rows stand alone: no foreign key links them to User, whose bot_service column is
        // indexed separately below.
        driver.execute(null, """
            |CREATE TABLE Service (
            |    id TEXT PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    description TEXT NOT NULL,
            |    summary TEXT NOT NULL,
            |    tags TEXT NOT NULL,
            |    enabled INTEGER NOT NULL,
            |    preview_asset_id TEXT,
            |    complete_asset_id TEXT
            |)
            """.trimMargin(), 0)
        // name and icon are both required, so a team row can be written only once both are known.
        driver.execute(null, """
            |CREATE TABLE Team (
            |    id TEXT NOT NULL PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    icon TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // One unread event per message: its id is the message id, so the event goes when the
        // message goes. UnreadEventCountsGrouped tallies these rows per conversation by type, so
        // removing a row is what takes it out of the counts.
        driver.execute(null, """
            |CREATE TABLE UnreadEvent (
            |      id TEXT NOT NULL,
            |      type TEXT NOT NULL,
            |      conversation_id TEXT NOT NULL,
            |      creation_date INTEGER NOT NULL,
            |
            |    FOREIGN KEY (id, conversation_id) REFERENCES Message(id, conversation_id) ON DELETE CASCADE ON UPDATE CASCADE,
            |    PRIMARY KEY (id, conversation_id)
            |)
            """.trimMargin(), 0)
        // Client, Member, Reaction and Receipt rows cascade away when a user is deleted, while
        // existing Message rows block the delete. Only qualified_id has to be supplied. Every
        // other NOT NULL column has a default, for example connection_status 'NOT_CONNECTED',
        // user_type 'STANDARD' and supported_protocols 'PROTEUS'.
        driver.execute(null, """
            |CREATE TABLE User (
            |    qualified_id TEXT NOT NULL PRIMARY KEY,
            |    name TEXT,
            |    handle TEXT,
            |    email TEXT,
            |    phone TEXT,
            |    accent_id INTEGER NOT NULL DEFAULT 0,
            |    team TEXT,
            |    connection_status TEXT NOT NULL DEFAULT 'NOT_CONNECTED',
            |    preview_asset_id TEXT,
            |    complete_asset_id TEXT,
            |    user_availability_status TEXT NOT NULL DEFAULT 'NONE',
            |    user_type TEXT NOT NULL DEFAULT 'STANDARD',
            |    bot_service TEXT,
            |    deleted INTEGER NOT NULL DEFAULT 0,
            |    incomplete_metadata INTEGER NOT NULL DEFAULT 0,
            |    expires_at INTEGER,
            |    defederated INTEGER NOT NULL DEFAULT 0,
            |    supported_protocols TEXT DEFAULT 'PROTEUS',
            |    active_one_on_one_conversation_id TEXT
            |)
            """.trimMargin(), 0)
        // Takes the other person's details from User for 'ONE_ON_ONE' and from connection_user for
        // 'CONNECTION_PENDING'. For other types, user-only columns such as previewAssetId are
        // null. Take a one-on-one whose other member has active_one_on_one_conversation_id 'c2':
        // the row for 'c1' gets isActive 0, the row for 'c2' gets 1, and a null id gives 0 through
        // coalesce. interactionEnabled is 1 for a group only when the self user is a member. For a
        // one-on-one it is 1 unless that user is defederated, deleted or blocked, or legal hold is
        // 'DEGRADED'. Every other type gets 0.
        driver.execute(null, """
            |CREATE VIEW IF NOT EXISTS ConversationDetails AS
            |SELECT
            |Conversation.qualified_id AS qualifiedId,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN  User.name
            |    WHEN 'CONNECTION_PENDING' THEN connection_user.name
            |    ELSE Conversation.name
            |END AS name,
            |Conversation.type,
            |Call.status AS callStatus,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN  User.preview_asset_id
            |    WHEN 'CONNECTION_PENDING' THEN connection_user.preview_asset_id
            |END AS previewAssetId,
            |Conversation.muted_status AS mutedStatus,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN User.team
            |    ELSE Conversation.team_id
            |END AS teamId,
            |CASE (Conversation.type)
            |    WHEN 'CONNECTION_PENDING' THEN Connection.last_update_date
            |    ELSE Conversation.last_modified_date
            |END AS lastModifiedDate,
            |Conversation.last_read_date AS lastReadDate,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN  User.user_availability_status
            |    WHEN 'CONNECTION_PENDING' THEN connection_user.user_availability_status
            |END AS userAvailabilityStatus,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN  User.user_type
            |    WHEN 'CONNECTION_PENDING' THEN connection_user.user_type
            |END AS userType,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN  User.bot_service
            |    WHEN 'CONNECTION_PENDING' THEN connection_user.bot_service
            |END AS botService,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN  User.deleted
            |    WHEN 'CONNECTION_PENDING' THEN connection_user.deleted
            |END AS userDeleted,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN  User.defederated
            |    WHEN 'CONNECTION_PENDING' THEN connection_user.defederated
            |END AS userDefederated,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN  User.supported_protocols
            |    WHEN 'CONNECTION_PENDING' THEN connection_user.supported_protocols
            |END AS userSupportedProtocols,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN  User.connection_status
            |    WHEN 'CONNECTION_PENDING' THEN connection_user.connection_status
            |END AS connectionStatus,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN  User.qualified_id
            |    WHEN 'CONNECTION_PENDING' THEN connection_user.qualified_id
            |END AS otherUserId,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN User.active_one_on_one_conversation_id
            |    WHEN 'CONNECTION_PENDING' THEN connection_user.active_one_on_one_conversation_id
            |END AS otherUserActiveConversationId,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN coalesce(User.active_one_on_one_conversation_id = Conversation.qualified_id, 0)
            |    ELSE 1
            |END AS isActive,
            |CASE (Conversation.type)
            |    WHEN 'ONE_ON_ONE' THEN User.accent_id
            |    ELSE 0
            |END AS accentId,
            |Conversation.last_notified_date AS lastNotifiedMessageDate,
            |memberRole. role AS selfRole,
            |Conversation.protocol,
            |Conversation.mls_cipher_suite,
            |Conversation.mls_epoch,
            |Conversation.mls_group_id,
            |Conversation.mls_last_keying_material_update_date,
            |Conversation.mls_group_state,
            |Conversation.access_list,
            |Conversation.access_role_list,
            |Conversation.mls_proposal_timer,
            |Conversation.muted_time,
            |Conversation.creator_id,
            |Conversation.receipt_mode,
            |Conversation.message_timer,
            |Conversation.user_message_timer,
            |Conversation.incomplete_metadata,
            |Conversation.archived,
            |Conversation.archived_date_time,
            |Conversation.verification_status AS mls_verification_status,
            |Conversation.proteus_verification_status,
            |Conversation.legal_hold_status,
            |Conversation.is_channel,
            |Conversation.channel_access,
            |Conversation.channel_add_permission,
            |SelfUser.id AS selfUserId,
            |CASE
            |    WHEN Conversation.type = 'GROUP' THEN
            |        CASE
            |            WHEN memberRole.role IS NOT NULL THEN 1
            |            ELSE 0
            |        END
            |    WHEN Conversation.type = 'ONE_ON_ONE' THEN
            |        CASE
            |            WHEN User.defederated = 1 THEN 0
            |            WHEN User.deleted = 1 THEN 0
            |            WHEN User.connection_status = 'BLOCKED' THEN 0
            |            WHEN Conversation.legal_hold_status = 'DEGRADED' THEN 0
            |            ELSE 1
            |        END
            |    ELSE 0
            |END AS interactionEnabled,
            |LabeledConversation.folder_id IS NOT NULL AS isFavorite,
            |CurrentFolder.id AS folderId,
            |CurrentFolder.name AS folderName,
            |Conversation.wire_cell AS wireCell
            |FROM Conversation
            |LEFT JOIN SelfUser
            |LEFT JOIN Member ON Conversation.qualified_id = Member.conversation
            |    AND Conversation.type IS 'ONE_ON_ONE'
            |    AND Member.user IS NOT SelfUser.id
            |LEFT JOIN Member AS memberRole ON Conversation.qualified_id = memberRole.conversation
            |    AND memberRole.user IS SelfUser.id
            |LEFT JOIN User ON User.qualified_id = Member.user
            |LEFT JOIN Connection ON Connection.qualified_conversation = Conversation.qualified_id
            |    AND (Connection.status = 'SENT'
            |         OR Connection.status = 'PENDING'
            |         OR Connection.status = 'NOT_CONNECTED'
            |         AND Conversation.type IS 'CONNECTION_PENDING')
            |LEFT JOIN User AS connection_user ON Connection.qualified_to = connection_user.qualified_id
            |LEFT JOIN Call ON Call.id IS (SELECT id FROM Call WHERE Call.conversation_id = Conversation.qualified_id AND Call.status IS 'STILL_ONGOING' ORDER BY created_at DESC LIMIT 1)
            |LEFT JOIN ConversationFolder AS FavoriteFolder ON FavoriteFolder.folder_type IS 'FAVORITE'
            |LEFT JOIN LabeledConversation ON LabeledConversation.conversation_id = Conversation.qualified_id AND LabeledConversation.folder_id = FavoriteFolder.id
            |LEFT JOIN LabeledConversation AS ConversationLabel ON ConversationLabel.conversation_id = Conversation.qualified_id AND ConversationLabel.folder_id IS NOT FavoriteFolder.id
            |LEFT JOIN ConversationFolder AS CurrentFolder ON CurrentFolder.id = ConversationLabel.folder_id AND CurrentFolder.folder_type IS NOT 'FAVORITE'
            """.trimMargin(), 0)
        // One row per message, asset or not; every join is LEFT, so non-asset messages get null
        // asset columns. dataPath is set only when an Asset row matches both asset id and domain,
        // and a null asset_domain never matches, because null = null is not true. isEphemeral is 1
        // whenever expire_after_millis is set.
        driver.execute(null, """
            |CREATE VIEW IF NOT EXISTS MessageAssetView
            |AS SELECT
            |    Message.id AS id,
            |    Message.conversation_id AS conversationId,
            |    Message.content_type AS contentType,
            |    Message.creation_date AS date,
            |    Message.visibility AS visibility,
            |    Message.sender_user_id AS senderUserId,
            |    (Message.expire_after_millis IS NOT NULL) AS isEphemeral,
            |    User.name AS senderName,
            |    SelfUser.id AS selfUserId,
            |    (Message.sender_user_id == SelfUser.id) AS isSelfMessage,
            |    AssetMessage.asset_id AS assetId,
            |    AssetMessage.asset_mime_type AS assetMimeType,
            |    AssetMessage.asset_height AS assetHeight,
            |    AssetMessage.asset_width AS assetWidth,
            |    AssetContent.data_path AS dataPath
            |FROM Message
            |LEFT JOIN SelfUser
            |LEFT JOIN User ON Message.sender_user_id = User.qualified_id
            |LEFT JOIN MessageAssetContent AS AssetMessage ON Message.id = AssetMessage.message_id AND Message.conversation_id = AssetMessage.conversation_id
            |LEFT JOIN Asset AS AssetContent ON AssetMessage.asset_id = AssetContent.key AND AssetMessage.asset_domain = AssetContent.domain
            """.trimMargin(), 0)
        // Worked example: a message with creation_date 1000, in a conversation with last_read_date
        // 900 and last_notified_date null, gets isUnread 1 and shouldNotify 1, because the null
        // date becomes 0. If no Conversation row matches, both comparisons are null: the outer
        // IFNULL turns shouldNotify into FALSE, but isUnread stays null. isMentioningSelfUser is 1
        // when a mention of the self user exists for the message id, and several such mentions
        // give several rows.
        driver.execute(null, """
            |CREATE VIEW IF NOT EXISTS MessagePreview
            |AS SELECT
            |    Message.id AS id,
            |    Message.conversation_id AS conversationId,
            |    Message.content_type AS contentType,
            |    Message.creation_date AS date,
            |    Message.visibility AS visibility,
            |    Message.sender_user_id AS senderUserId,
            |    (Message.expire_after_millis IS NOT NULL) AS isEphemeral,
            |    User.name AS senderName,
            |    User.connection_status AS senderConnectionStatus,
            |    User.deleted AS senderIsDeleted,
            |    SelfUser.id AS selfUserId,
            |    (Message.sender_user_id == SelfUser.id) AS isSelfMessage,
            |    MemberChangeContent.member_change_list AS memberChangeList,
            |    MemberChangeContent.member_change_type AS memberChangeType,
            |    ConversationNameChangedContent.conversation_name AS updateConversationName,
            |    Conversation.name AS conversationName,
            |    (Mention.user_id IS NOT NULL) AS isMentioningSelfUser,
            |    TextContent.is_quoting_self AS isQuotingSelfUser,
            |    TextContent.text_body AS text,
            |    AssetContent.asset_mime_type AS assetMimeType,
            |    (Message.creation_date > Conversation.last_read_date) AS isUnread,
            |    IFNULL((Message.creation_date > IFNULL(Conversation.last_notified_date, 0)), FALSE) AS shouldNotify,
            |    Conversation.muted_status AS mutedStatus,
            |    Conversation.type AS conversationType
            |FROM Message
            |LEFT JOIN SelfUser
            |LEFT JOIN User ON Message.sender_user_id = User.qualified_id
            |LEFT JOIN Conversation AS Conversation ON Message.conversation_id == Conversation.qualified_id
            |LEFT JOIN MessageMemberChangeContent AS MemberChangeContent ON Message.id = MemberChangeContent.message_id AND Message.conversation_id = MemberChangeContent.conversation_id
            |LEFT JOIN MessageMention AS Mention ON Message.id == Mention.message_id AND SelfUser.id == Mention.user_id
            |LEFT JOIN MessageConversationChangedContent AS ConversationNameChangedContent ON Message.id = ConversationNameChangedContent.message_id AND Message.conversation_id = ConversationNameChangedContent.conversation_id
            |LEFT JOIN MessageAssetContent AS AssetContent ON Message.id = AssetContent.message_id AND Message.conversation_id = AssetContent.conversation_id
            |LEFT JOIN MessageTextContent AS TextContent ON Message.id = TextContent.message_id AND Message.conversation_id = TextContent.conversation_id
            """.trimMargin(), 0)
        // An INNER JOIN, so a reaction whose sender has no User row is left out rather than shown
        // with empty user fields. Rows are sorted by emoji text only, so reactions sharing an
        // emoji have no set order among themselves.
        driver.execute(null, """
            |CREATE VIEW IF NOT EXISTS MessageDetailsReactions
            |AS SELECT
            |	Reaction.emoji,
            |	Reaction.message_id AS messageId,
            |	Reaction.conversation_id AS conversationId,
            |	User.qualified_id AS userId,
            |	User.name,
            |	User.handle,
            |	User.preview_asset_id AS previewAssetId,
            |	User.user_type AS userType,
            |	User.deleted,
            |	User.connection_status AS connectionStatus,
            |	User.user_availability_status AS userAvailabilityStatus,
            |	User.accent_id AS accentId
            |FROM
            |	Reaction
            |INNER JOIN User ON User.qualified_id = Reaction.sender_id
            |ORDER BY Reaction.emoji
            """.trimMargin(), 0)
        // Same shape as MessageDetailsReactions, but for receipts and sorted by user name; SQLite
        // puts null names first in ascending order. Receipts from users missing from User are
        // dropped by the INNER JOIN.
        driver.execute(null, """
            |CREATE VIEW IF NOT EXISTS ReceiptDetails
            |AS SELECT
            |	Receipt.type,
            |	Receipt.date,
            |	Receipt.message_id AS messageId,
            |	Receipt.conversation_id AS conversationId,
            |	User.qualified_id AS userId,
            |	User.name AS userName,
            |	User.handle AS userHandle,
            |	User.preview_asset_id AS previewAssetId,
            |	User.user_type AS userType,
            |	User.deleted AS isUserDeleted,
            |	User.connection_status AS connectionStatus,
            |	User.user_availability_status AS userAvailabilityStatus,
            |	User.accent_id AS accentId
            |FROM
            |	Receipt
            |INNER JOIN User ON User.qualified_id = Receipt.user_id
            |ORDER BY User.name
            """.trimMargin(), 0)
        // Each SUM(CASE …) counts one type. Events KNOCK, MESSAGE and MESSAGE in one conversation
        // give knocksCount 1, messagesCount 2 and 0 for the other three. A type outside these five
        // is counted nowhere. A conversation with no unread events has no row at all, so views
        // joining this one see nulls, not zeros.
        driver.execute(null, """
            |CREATE VIEW IF NOT EXISTS UnreadEventCountsGrouped AS
            |SELECT
            |    conversation_id AS conversationId,
            |    SUM(CASE WHEN type = 'KNOCK' THEN 1 ELSE 0 END) AS knocksCount,
            |    SUM(CASE WHEN type = 'MISSED_CALL' THEN 1 ELSE 0 END) AS missedCallsCount,
            |    SUM(CASE WHEN type = 'MENTION' THEN 1 ELSE 0 END) AS mentionsCount,
            |    SUM(CASE WHEN type = 'REPLY' THEN 1 ELSE 0 END) AS repliesCount,
            |    SUM(CASE WHEN type = 'MESSAGE' THEN 1 ELSE 0 END) AS messagesCount
            |FROM UnreadEvent
            |GROUP BY conversation_id
            """.trimMargin(), 0)
        // Groups the LEFT JOIN with Client per user. is_proteus_verified is 1 only when every
        // client is verified: 3 clients with 2 verified give 2 = 3, which is false, so 0. A user
        // with no clients gets one row with null client columns; SUM is then null, the comparison
        // is null, and the CASE falls to 0. is_under_legal_hold, which is 1 when at least one
        // client has device_type 'LegalHold', comes out 0 for such a user the same way.
        driver.execute(null, """
            |CREATE VIEW IF NOT EXISTS UserDetails AS
            |SELECT
            |User.qualified_id,
            |User.name,
            |User.handle,
            |User.email,
            |User.phone,
            |User.accent_id,
            |User.team,
            |User.connection_status,
            |User.preview_asset_id,
            |User.complete_asset_id,
            |User.user_availability_status,
            |User.user_type,
            |User.bot_service,
            |User.deleted,
            |User.incomplete_metadata,
            |User.expires_at,
            |User.defederated,
            |User.supported_protocols,
            |User.active_one_on_one_conversation_id,
            |CASE
            |    WHEN SUM(Client.is_verified) = COUNT(*) THEN 1
            |    ELSE 0
            |END AS is_proteus_verified,
            |CASE
            |    WHEN SUM(Client.device_type = 'LegalHold') > 0 THEN 1
            |    ELSE 0
            |END AS is_under_legal_hold
            |FROM User
            |LEFT JOIN Client ON User.qualified_id = Client.user_id
            |GROUP BY User.qualified_id
            """.trimMargin(), 0)
        // For 'ALL_ALLOWED', counts of 0, 0, 1, 0 and 2 sum to 3, so hasNewActivitiesToShow is 1.
        // For 'ONLY_MENTIONS_AND_REPLIES_ALLOWED', only mentions 1 plus replies 0 count, which
        // still gives 1. With no unread row the sums are null and those WHENs fail, so only an
        // ongoing group call or a pending connection gives 1. Draft and last-message columns stay
        // null for archived conversations. GROUP BY qualifiedId folds the extra rows from self
        // mentions into one, and COUNT flags whether any existed. A row survives only if it is
        // active, its type is not 'SELF', and an MLS conversation's group state is 'ESTABLISHED'.
        driver.execute(null, """
            |CREATE VIEW IF NOT EXISTS ConversationDetailsWithEvents AS
            |SELECT
            |    ConversationDetails.*,
            |    -- unread events
            |    UnreadEventCountsGrouped.knocksCount AS unreadKnocksCount,
            |    UnreadEventCountsGrouped.missedCallsCount AS unreadMissedCallsCount,
            |    UnreadEventCountsGrouped.mentionsCount AS unreadMentionsCount,
            |    UnreadEventCountsGrouped.repliesCount AS unreadRepliesCount,
            |    UnreadEventCountsGrouped.messagesCount AS unreadMessagesCount,
            |    CASE
            |        WHEN ConversationDetails.callStatus = 'STILL_ONGOING' AND ConversationDetails.type = 'GROUP' THEN 1 -- if ongoing call in a group, move it to the top
            |        WHEN ConversationDetails.mutedStatus = 'ALL_ALLOWED' THEN
            |           CASE
            |                WHEN (UnreadEventCountsGrouped.knocksCount + UnreadEventCountsGrouped.missedCallsCount + UnreadEventCountsGrouped.mentionsCount + UnreadEventCountsGrouped.repliesCount + UnreadEventCountsGrouped.messagesCount) > 0 THEN 1 -- if any unread events, move it to the top
            |                WHEN ConversationDetails.type = 'CONNECTION_PENDING' AND ConversationDetails.connectionStatus = 'PENDING' THEN 1 -- if received connection request, move it to the top
            |                ELSE 0
            |            END
            |        WHEN ConversationDetails.mutedStatus = 'ONLY_MENTIONS_AND_REPLIES_ALLOWED' THEN
            |            CASE
            |                WHEN (UnreadEventCountsGrouped.mentionsCount + UnreadEventCountsGrouped.repliesCount) > 0 THEN 1 -- only if unread mentions or replies, move it to the top
            |                WHEN ConversationDetails.type = 'CONNECTION_PENDING' AND ConversationDetails.connectionStatus = 'PENDING' THEN 1 -- if received connection request, move it to the top
            |                ELSE 0
            |            END
            |        ELSE 0
            |    END AS hasNewActivitiesToShow,
            |    -- draft message
            |    MessageDraft.text AS messageDraftText,
            |    MessageDraft.edit_message_id AS messageDraftEditMessageId,
            |    MessageDraft.quoted_message_id AS messageDraftQuotedMessageId,
            |    MessageDraft.mention_list AS messageDraftMentionList,
            |    -- last message
            |    Message.id AS lastMessageId,
            |    Message.content_type AS lastMessageContentType,
            |    Message.creation_date AS lastMessageDate,
            |    Message.visibility AS lastMessageVisibility,
            |    Message.sender_user_id AS lastMessageSenderUserId,
            |    (Message.expire_after_millis IS NOT NULL) AS lastMessageIsEphemeral,
            |    User.name AS lastMessageSenderName,
            |    User.connection_status AS lastMessageSenderConnectionStatus,
            |    User.deleted AS lastMessageSenderIsDeleted,
            |    (Message.sender_user_id IS NOT NULL AND Message.sender_user_id == ConversationDetails.selfUserId) AS lastMessageIsSelfMessage,
            |    MemberChangeContent.member_change_list AS lastMessageMemberChangeList,
            |    MemberChangeContent.member_change_type AS lastMessageMemberChangeType,
            |    ConversationNameChangedContent.conversation_name AS lastMessageUpdateConversationName,
            |    COUNT(Mention.user_id) > 0 AS lastMessageIsMentioningSelfUser,
            |    TextContent.is_quoting_self AS lastMessageIsQuotingSelfUser,
            |    TextContent.text_body AS lastMessageText,
            |    AssetContent.asset_mime_type AS lastMessageAssetMimeType
            |FROM ConversationDetails
            |LEFT JOIN UnreadEventCountsGrouped
            |    ON UnreadEventCountsGrouped.conversationId = ConversationDetails.qualifiedId
            |LEFT JOIN MessageDraft
            |    ON ConversationDetails.qualifiedId = MessageDraft.conversation_id AND ConversationDetails.archived = 0 -- only return message draft for non-archived conversations
            |LEFT JOIN LastMessage
            |    ON LastMessage.conversation_id = ConversationDetails.qualifiedId AND ConversationDetails.archived = 0 -- only return last message for non-archived conversations
            |LEFT JOIN Message
            |    ON LastMessage.message_id = Message.id AND LastMessage.conversation_id = Message.conversation_id
            |LEFT JOIN User
            |    ON Message.sender_user_id = User.qualified_id
            |LEFT JOIN MessageMemberChangeContent AS MemberChangeContent
            |    ON LastMessage.message_id = MemberChangeContent.message_id AND LastMessage.conversation_id = MemberChangeContent.conversation_id
            |LEFT JOIN MessageMention AS Mention
            |    ON LastMessage.message_id == Mention.message_id AND ConversationDetails.selfUserId == Mention.user_id
            |LEFT JOIN MessageConversationChangedContent AS ConversationNameChangedContent
            |    ON LastMessage.message_id = ConversationNameChangedContent.message_id AND LastMessage.conversation_id = ConversationNameChangedContent.conversation_id
            |LEFT JOIN MessageAssetContent AS AssetContent
            |    ON LastMessage.message_id = AssetContent.message_id AND LastMessage.conversation_id = AssetContent.conversation_id
            |LEFT JOIN MessageTextContent AS TextContent
            |    ON LastMessage.message_id = TextContent.message_id AND LastMessage.conversation_id = TextContent.conversation_id
            |WHERE
            |    ConversationDetails.type IS NOT 'SELF'
            |    AND (
            |        ConversationDetails.type IS 'GROUP'
            |        OR (ConversationDetails.type IS 'ONE_ON_ONE' AND (ConversationDetails.name IS NOT NULL AND ConversationDetails.otherUserId IS NOT NULL)) -- show 1:1 convos if they have user metadata
            |        OR (ConversationDetails.type IS 'ONE_ON_ONE' AND ConversationDetails.userDeleted = 1) -- show deleted 1:1 convos to maintain prev, logic
            |        OR (ConversationDetails.type IS 'CONNECTION_PENDING' AND ConversationDetails.otherUserId IS NOT NULL) -- show connection requests even without metadata
            |    )
            |    AND (ConversationDetails.protocol IS 'PROTEUS' OR ConversationDetails.protocol IS 'MIXED' OR (ConversationDetails.protocol IS 'MLS' AND ConversationDetails.mls_group_state IS 'ESTABLISHED'))
            |    AND ConversationDetails.isActive
            |GROUP BY ConversationDetails.qualifiedId
            """.trimMargin(), 0)
        // The inner JOIN on UserDetails drops messages whose sender has no User row. trimMargin
        // strips only up to the first | of each line, so the line written ||| '}' reaches SQLite
        // as || '}', a string concatenation. allReactionsJson for reactions A, A and B is
        // {"A":2,"B":1}, and {} when there are none. mentions splits user_id at its first '@':
        // 'abc@dom' gives value 'abc' and domain 'dom', since substr from position 0 for 4
        // characters returns 3. Empty subqueries fall back to '[]' through IFNULL.
        driver.execute(null, """
            |CREATE VIEW IF NOT EXISTS MessageDetailsView
            |AS SELECT
            |Message.id AS id,
            |Message.conversation_id AS conversationId,
            |Message.content_type AS contentType,
            |Message.creation_date AS date,
            |Message.sender_user_id AS senderUserId,
            |Message.sender_client_id AS senderClientId,
            |Message.status AS status,
            |Message.last_edit_date AS lastEditTimestamp,
            |Message.visibility AS visibility,
            |Message.expects_read_confirmation AS expectsReadConfirmation,
            |Message.expire_after_millis AS expireAfterMillis,
            |Message.self_deletion_end_date AS selfDeletionEndDate,
            |IFNULL ((SELECT COUNT (*) FROM Receipt WHERE message_id = Message.id AND type = 'READ'), 0) AS readCount,
            |UserDetails.name AS senderName,
            |UserDetails.handle AS senderHandle,
            |UserDetails.email AS senderEmail,
            |UserDetails.phone AS senderPhone,
            |UserDetails.accent_id AS senderAccentId,
            |UserDetails.team AS senderTeamId,
            |UserDetails.connection_status AS senderConnectionStatus,
            |UserDetails.preview_asset_id AS senderPreviewAssetId,
            |UserDetails.complete_asset_id AS senderCompleteAssetId,
            |UserDetails.user_availability_status AS senderAvailabilityStatus,
            |UserDetails.user_type AS senderUserType,
            |UserDetails.bot_service AS senderBotService,
            |UserDetails.deleted AS senderIsDeleted,
            |UserDetails.expires_at AS senderExpiresAt,
            |UserDetails.defederated AS senderDefederated,
            |UserDetails.supported_protocols AS senderSupportedProtocols,
            |UserDetails.active_one_on_one_conversation_id AS senderActiveOneOnOneConversationId,
            |UserDetails.is_proteus_verified AS senderIsProteusVerified,
            |UserDetails.is_under_legal_hold AS senderIsUnderLegalHold,
            |(Message.sender_user_id == SelfUser.id) AS isSelfMessage,
            |TextContent.text_body AS text,
            |TextContent.is_quoting_self AS isQuotingSelfUser,
            |AssetContent.asset_size AS assetSize,
            |AssetContent.asset_name AS assetName,
            |AssetContent.asset_mime_type AS assetMimeType,
            |AssetContent.asset_otr_key AS assetOtrKey,
            |AssetContent.asset_sha256 AS assetSha256,
            |AssetContent.asset_id AS assetId,
            |AssetContent.asset_token AS assetToken,
            |AssetContent.asset_domain AS assetDomain,
            |AssetContent.asset_encryption_algorithm AS assetEncryptionAlgorithm,
            |AssetContent.asset_width AS assetWidth,
            |AssetContent.asset_height AS assetHeight,
            |AssetContent.asset_duration_ms AS assetDuration,
            |AssetContent.asset_normalized_loudness AS assetNormalizedLoudness,
            |AssetData.data_path AS assetDataPath,
            |MissedCallContent.caller_id AS callerId,
            |MemberChangeContent.member_change_list AS memberChangeList,
            |MemberChangeContent.member_change_type AS memberChangeType,
            |UnknownContent.unknown_type_name AS unknownContentTypeName,
            |UnknownContent.unknown_encoded_data AS unknownContentData,
            |RestrictedAssetContent.asset_mime_type AS restrictedAssetMimeType,
            |RestrictedAssetContent.asset_size AS restrictedAssetSize,
            |RestrictedAssetContent.asset_name AS restrictedAssetName,
            |FailedToDecryptContent.unknown_encoded_data AS failedToDecryptData,
            |FailedToDecryptContent.error_code AS decryptionErrorCode,
            |FailedToDecryptContent.is_decryption_resolved AS isDecryptionResolved,
            |ConversationNameChangedContent.conversation_name AS conversationName,
            |'{' || IFNULL(
            |    (SELECT GROUP_CONCAT('"' || emoji || '":' || count)
            |    FROM (
            |        SELECT COUNT(*) count, Reaction.emoji emoji
            |        FROM Reaction
            |        WHERE Reaction.message_id = Message.id
            |        AND Reaction.conversation_id = Message.conversation_id
            |        GROUP BY Reaction.emoji
            |    )),
            |    '')
            ||| '}' AS allReactionsJson,
            |IFNULL(
            |    (SELECT '[' || GROUP_CONCAT('"' || Reaction.emoji || '"') || ']'
            |    FROM Reaction
            |    WHERE Reaction.message_id = Message.id
            |        AND Reaction.conversation_id = Message.conversation_id
            |        AND Reaction.sender_id = SelfUser.id
            |    ),
            |    '[]'
            |) AS selfReactionsJson,
            |IFNULL(
            |    (SELECT '[' || GROUP_CONCAT(
            |        '{"start":' || start || ', "length":' || length ||
            |        ', "userId":{"value":"' || replace(substr(user_id, 0, instr(user_id, '@')), '@', '') || '"' ||
            |        ',"domain":"' || replace(substr(user_id, instr(user_id, '@')+1, length(user_id)), '@', '') || '"' ||
            |        '}' || '}') || ']'
            |    FROM MessageMention
            |    WHERE MessageMention.message_id = Message.id
            |        AND MessageMention.conversation_id = Message.conversation_id
            |    ),
            |    '[]'
            |) AS mentions,
            |IFNULL(
            |    (SELECT '[' || GROUP_CONCAT('{
            |        "id":"' || asset_id || '",
            |        "mime_type":"' || asset_mime_type || '",
            |        "cell_asset":"' || cell_asset || '",
            |        "asset_path":"' || IFNULL(asset_path,'') || '",
            |        "asset_size":' || IFNULL(asset_size,0) || ',
            |        "local_path":"' || IFNULL(local_path,'') || '",
            |        "asset_width":"' || IFNULL(asset_width,0) || '",
            |        "asset_height":"' || IFNULL(asset_height,0) || '",
            |        "asset_transfer_status":"' || asset_transfer_status || '",
            |        "asset_duration_ms":"' || IFNULL(asset_duration_ms,0) || '",
            |        "content_hash":"' || IFNULL(content_hash,'') || '",
            |        "content_url":"' || IFNULL(content_url,'') || '",
            |        "preview_url":"' || IFNULL(preview_url,'') || '"}') || ']'
            |    FROM MessageAttachments
            |    WHERE MessageAttachments.message_id = Message.id
            |        AND MessageAttachments.conversation_id = Message.conversation_id
            |    ),
            |    '[]'
            |) AS attachments,
            |TextContent.quoted_message_id AS quotedMessageId,
            |QuotedMessage.sender_user_id AS quotedSenderId,
            |TextContent.is_quote_verified AS isQuoteVerified,
            |QuotedSender.name AS quotedSenderName,
            |QuotedMessage.creation_date AS quotedMessageDateTime,
            |QuotedMessage.last_edit_date AS quotedMessageEditTimestamp,
            |QuotedMessage.visibility AS quotedMessageVisibility,
            |QuotedMessage.content_type AS quotedMessageContentType,
            |QuotedTextContent.text_body AS quotedTextBody,
            |QuotedAssetContent.asset_mime_type AS quotedAssetMimeType,
            |QuotedAssetContent.asset_name AS quotedAssetName,
            |QuotedLocationContent.name AS quotedLocationName,
            |
            |NewConversationReceiptMode.receipt_mode AS newConversationReceiptMode,
            |
            |ConversationReceiptModeChanged.receipt_mode AS conversationReceiptModeChanged,
            |ConversationTimerChangedContent.message_timer AS messageTimerChanged,
            |FailedRecipientsWithNoClients.recipient_failure_list AS recipientsFailedWithNoClientsList,
            |FailedRecipientsDeliveryFailed.recipient_failure_list AS recipientsFailedDeliveryList,
            |
            |IFNULL(
            |    (SELECT '[' ||
            |            GROUP_CONCAT('{"text":"' || text || '", "id":"' || id || '""is_selected":' || is_selected || '}')
            |        || ']'
            |    FROM ButtonContent
            |    WHERE ButtonContent.message_id = Message.id
            |        AND ButtonContent.conversation_id = Message.conversation_id
            |    ),
            |    '[]'
            |) AS buttonsJson,
            |FederationTerminatedContent.domain_list AS federationDomainList,
            |FederationTerminatedContent.federation_type AS federationType,
            |ConversationProtocolChangedContent.protocol AS conversationProtocolChanged,
            |ConversationLocationContent.latitude AS latitude,
            |ConversationLocationContent.longitude AS longitude,
            |ConversationLocationContent.name AS locationName,
            |ConversationLocationContent.zoom AS locationZoom,
            |LegalHoldContent.legal_hold_member_list AS legalHoldMemberList,
            |LegalHoldContent.legal_hold_type AS legalHoldType
            |
            |FROM Message
            |JOIN UserDetails ON Message.sender_user_id = UserDetails.qualified_id
            |LEFT JOIN MessageTextContent AS TextContent ON Message.id = TextContent.message_id AND Message.conversation_id = TextContent.conversation_id
            |LEFT JOIN MessageAssetContent AS AssetContent ON Message.id = AssetContent.message_id AND Message.conversation_id = AssetContent.conversation_id
            |LEFT JOIN Asset AS AssetData ON AssetContent.asset_id = AssetData.key
            |LEFT JOIN MessageMissedCallContent AS MissedCallContent ON Message.id = MissedCallContent.message_id AND Message.conversation_id = MissedCallContent.conversation_id
            |LEFT JOIN MessageMemberChangeContent AS MemberChangeContent ON Message.id = MemberChangeContent.message_id AND Message.conversation_id = MemberChangeContent.conversation_id
            |LEFT JOIN MessageUnknownContent AS UnknownContent ON Message.id = UnknownContent.message_id AND Message.conversation_id = UnknownContent.conversation_id
            |LEFT JOIN MessageRestrictedAssetContent AS RestrictedAssetContent ON Message.id = RestrictedAssetContent.message_id AND RestrictedAssetContent.conversation_id = RestrictedAssetContent.conversation_id
            |LEFT JOIN MessageFailedToDecryptContent AS FailedToDecryptContent ON Message.id = FailedToDecryptContent.message_id AND Message.conversation_id = FailedToDecryptContent.conversation_id
            |LEFT JOIN MessageConversationChangedContent AS ConversationNameChangedContent ON Message.id = ConversationNameChangedContent.message_id AND Message.conversation_id = ConversationNameChangedContent.conversation_id
            |LEFT JOIN MessageRecipientFailure AS FailedRecipientsWithNoClients ON Message.id = FailedRecipientsWithNoClients.message_id AND Message.conversation_id = FailedRecipientsWithNoClients.conversation_id AND FailedRecipientsWithNoClients.recipient_failure_type = 'NO_CLIENTS_TO_DELIVER'
            |LEFT JOIN MessageRecipientFailure AS FailedRecipientsDeliveryFailed ON Message.id = FailedRecipientsDeliveryFailed.message_id AND Message.conversation_id = FailedRecipientsDeliveryFailed.conversation_id AND FailedRecipientsDeliveryFailed.recipient_failure_type = 'MESSAGE_DELIVERY_FAILED'
            |
            |-- joins for quoted messages
            |LEFT JOIN Message AS QuotedMessage ON QuotedMessage.id = TextContent.quoted_message_id AND QuotedMessage.conversation_id = TextContent.conversation_id
            |LEFT JOIN User AS QuotedSender ON QuotedMessage.sender_user_id = QuotedSender.qualified_id
            |LEFT JOIN MessageTextContent AS QuotedTextContent ON QuotedTextContent.message_id = QuotedMessage.id AND QuotedMessage.conversation_id = TextContent.conversation_id
            |LEFT JOIN MessageAssetContent AS QuotedAssetContent ON QuotedAssetContent.message_id = QuotedMessage.id AND QuotedMessage.conversation_id = TextContent.conversation_id
            |LEFT JOIN MessageConversationLocationContent AS QuotedLocationContent ON QuotedLocationContent.message_id = QuotedMessage.id AND QuotedMessage.conversation_id = TextContent.conversation_id
            |-- end joins for quoted messages
            |LEFT JOIN MessageNewConversationReceiptModeContent AS NewConversationReceiptMode ON Message.id = NewConversationReceiptMode.message_id AND Message.conversation_id = NewConversationReceiptMode.conversation_id
            |LEFT JOIN MessageConversationReceiptModeChangedContent AS ConversationReceiptModeChanged ON Message.id = ConversationReceiptModeChanged.message_id AND Message.conversation_id = ConversationReceiptModeChanged.conversation_id
            |LEFT JOIN MessageConversationTimerChangedContent AS ConversationTimerChangedContent ON Message.id = ConversationTimerChangedContent.message_id AND Message.conversation_id = ConversationTimerChangedContent.conversation_id
            |LEFT JOIN MessageFederationTerminatedContent AS FederationTerminatedContent ON Message.id = FederationTerminatedContent.message_id AND Message.conversation_id = FederationTerminatedContent.conversation_id
            |LEFT JOIN MessageConversationProtocolChangedContent AS ConversationProtocolChangedContent ON Message.id = ConversationProtocolChangedContent.message_id AND Message.conversation_id = ConversationProtocolChangedContent.conversation_id
            |LEFT JOIN MessageConversationLocationContent AS ConversationLocationContent ON Message.id = ConversationLocationContent.message_id AND Message.conversation_id = ConversationLocationContent.conversation_id
            |LEFT JOIN MessageLegalHoldContent AS LegalHoldContent ON Message.id = LegalHoldContent.message_id AND Message.conversation_id = LegalHoldContent.conversation_id
            |LEFT JOIN SelfUser
            """.trimMargin(), 0)
        // Call gets four single-column indexes. Lookups on conversation_id plus id use the primary
        // key, while these can serve filters on one column alone, such as the status filter in
        // ConversationDetails' newest-ongoing-call subquery.
        driver.execute(null, """
            |CREATE INDEX call_date_index ON Call(created_at)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX call_conversation_index ON Call(conversation_id)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX call_caller_index ON Call(caller_id)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX call_status ON Call(status)
            """.trimMargin(), 0)
        // Fires on any update of a Client row, not only a change to is_verified. It finds
        // conversations with a member who has a client with the updated id and recounts their
        // member-client rows. Only conversations whose stored status disagrees with the recount
        // are touched. For example, 3 rows with 2 verified give 3 = 1 + 2, a recount of 1, and a
        // stored 'DEGRADED' reads as 0, so that conversation is picked. The value written comes
        // from new.is_verified: 1 sets 'VERIFIED', anything else 'DEGRADED'.
        driver.execute(null, """
            |CREATE TRIGGER updateConversationProteusVerificationStatus
            |AFTER UPDATE ON Client
            |BEGIN
            |    UPDATE Conversation SET proteus_verification_status = (CASE (new.is_verified) WHEN 1 THEN 'VERIFIED' ELSE 'DEGRADED' END)
            |        WHERE qualified_id IN (
            |            SELECT id FROM (SELECT
            |                conv.qualified_id AS id,
            |                conv.proteus_verification_status AS verificationStatus,
            |                -- +1 is to not count a current client, for checking if conversation is verified
            |                (COUNT(*) = 1 + SUM(CASE WHEN client.is_verified = 1 THEN 1 ELSE 0 END)) AS isActuallyVerified
            |                FROM Conversation AS conv
            |                LEFT JOIN Member AS mem ON conv.qualified_id = mem.conversation
            |                LEFT JOIN Client AS client ON client.user_id = mem.user
            |                WHERE conv.qualified_id IN (SELECT Member.conversation FROM Member
            |                                            LEFT JOIN Client ON Client.user_id = Member.user
            |                                            WHERE Client.id = new.id)
            |                GROUP BY conv.qualified_id)
            |            WHERE (CASE (verificationStatus) WHEN 'VERIFIED' THEN 1 ELSE 0 END) != isActuallyVerified
            |        );
            |END
            """.trimMargin(), 0)
        // Any new client makes 'DEGRADED' every conversation whose members have a client with that
        // id, whatever its status was. A conversation that was 'VERIFIED' therefore also gets a
        // CONVERSATION_DEGRADED_PROTEUS message from the trigger below, unless its protocol is
        // 'MLS'. A conversation already 'DEGRADED' is rewritten with the same value and gets no
        // message, because that trigger requires the status to change.
        driver.execute(null, """
            |CREATE TRIGGER updateConversationProteusVerificationStatusAfterNewClient
            |AFTER INSERT ON Client
            |BEGIN
            |    UPDATE Conversation SET proteus_verification_status = 'DEGRADED'
            |    WHERE qualified_id IN (
            |        SELECT Member.conversation FROM Member
            |        LEFT JOIN Client ON Client.user_id = Member.user
            |        WHERE Client.id = new.id
            |    );
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX connection_update_date_index ON Connection(last_update_date)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX connection_qualified_to_index ON Connection(qualified_to)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX connection_qualified_conversation_index ON Connection(qualified_conversation)
            """.trimMargin(), 0)
        // Conversation gets one single-column index each for modification, notification and read
        // dates, creator, verification status, archived and muted status. A filter on two of these
        // columns normally lets SQLite use only one of the indexes for that table.
        driver.execute(null, """
            |CREATE INDEX conversation_modified_date_index ON Conversation(last_modified_date)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX conversation_notified_date_index ON Conversation(last_notified_date)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX conversation_read_date_index ON Conversation(last_read_date)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX conversation_creator_index ON Conversation(creator_id)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX conversation_verification_status ON Conversation(verification_status)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX conversation_archiverd_index ON Conversation(archived)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX conversation_muted_status_index ON Conversation(muted_status)
            """.trimMargin(), 0)
        // Fires only when the status changes and one side of the change is 'VERIFIED', and never
        // for 'MLS' conversations. 'VERIFIED' to 'DEGRADED' inserts CONVERSATION_DEGRADED_PROTEUS
        // and sets degraded_conversation_notified to 0. 'VERIFIED' to 'NOT_VERIFIED' inserts the
        // same type but sets 1. A change to 'VERIFIED' inserts CONVERSATION_VERIFIED_PROTEUS and
        // sets 1. The id is random hex grouped 8-4-4-4-12. creation_date comes from
        // julianday('now'), scaled from days to whole milliseconds. With no SelfUser row,
        // sender_user_id is null and OR IGNORE skips the insert. The new message qualifies for
        // updateLastMessageAfterInsertingNewMessage.
        driver.execute(null, """
            |CREATE TRIGGER addMessageAfterProteusVerificationStatusChange
            |AFTER UPDATE ON Conversation
            |WHEN new.proteus_verification_status != old.proteus_verification_status
            |AND (new.proteus_verification_status  = 'VERIFIED' OR old.proteus_verification_status = 'VERIFIED')
            |AND new.protocol != 'MLS'
            |BEGIN
            |    INSERT OR IGNORE INTO Message(id, content_type, conversation_id, creation_date, sender_user_id, sender_client_id, status, visibility)
            |    VALUES(
            |        (SELECT lower(hex(randomblob(4)) || '-' || lower(hex(randomblob(2))) || '-4' ||
            |        substr(lower(hex(randomblob(2))),2) || '-a' || substr(lower(hex(randomblob(2))),2)
            |        || '-' || lower(hex(randomblob(6))))),
            |        (CASE (new.proteus_verification_status)
            |            WHEN 'VERIFIED' THEN 'CONVERSATION_VERIFIED_PROTEUS'
            |            ELSE 'CONVERSATION_DEGRADED_PROTEUS' END
            |        ),
            |        new.qualified_id,
            |        (SELECT CAST((julianday('now') - 2440587.5) * 86400 * 1000 AS INTEGER)),
            |        (SELECT SelfUser.id FROM SelfUser LIMIT 1),
            |        (SELECT Client.id FROM Client WHERE Client.user_id = (SELECT SelfUser.id FROM SelfUser LIMIT 1) LIMIT 1),
            |        'SENT',
            |        'VISIBLE'
            |    );
            |
            |    UPDATE Conversation
            |    SET degraded_conversation_notified = (new.proteus_verification_status != 'DEGRADED')
            |    WHERE qualified_id = new.qualified_id;
            |END
            """.trimMargin(), 0)
        // Only the listed visibilities and content types can become a conversation's last message.
        // A conversation without a LastMessage row gets one from its first qualifying message.
        // After that, the row moves only to a strictly newer message: with a stored creation_date
        // of 100, a new message at 90 or 100 leaves it, and one at 120 replaces it.
        driver.execute(null, """
            |CREATE TRIGGER updateLastMessageAfterInsertingNewMessage
            |AFTER INSERT ON Message
            |WHEN
            |    new.visibility IN ('VISIBLE', 'DELETED')
            |    AND new.content_type IN ('TEXT', 'ASSET', 'KNOCK', 'MISSED_CALL', 'CONVERSATION_RENAMED', 'MEMBER_CHANGE', 'COMPOSITE', 'CONVERSATION_DEGRADED_MLS', 'CONVERSATION_DEGRADED_PROTEUS', 'CONVERSATION_VERIFIED_MLS', 'CONVERSATION_VERIFIED_PROTEUS', 'LOCATION')
            |BEGIN
            |    INSERT INTO LastMessage(conversation_id, message_id, creation_date)
            |    VALUES (new.conversation_id, new.id, new.creation_date)
            |    ON CONFLICT(conversation_id)
            |        DO UPDATE SET
            |            message_id = excluded.message_id,
            |            creation_date = excluded.creation_date
            |        WHERE
            |            excluded.creation_date > LastMessage.creation_date;
            |END
            """.trimMargin(), 0)
        // When a LastMessage row is deleted, for instance by cascade from its message, this writes
        // back the newest qualifying message of that conversation. If none qualifies, the SELECT
        // yields no row and the conversation is left without one. A deleted row whose
        // conversation_id was null matches no message, so nothing is written back.
        driver.execute(null, """
            |CREATE TRIGGER updateLastMessageAfterDeletingLastMessage
            |AFTER DELETE ON LastMessage
            |BEGIN
            |    INSERT INTO LastMessage(conversation_id, message_id, creation_date)
            |    SELECT conversation_id, id, creation_date
            |    FROM Message
            |    WHERE
            |        old.conversation_id = Message.conversation_id
            |		AND Message.visibility IN ('VISIBLE', 'DELETED')
            |		AND Message.content_type IN ('TEXT', 'ASSET', 'KNOCK', 'MISSED_CALL', 'CONVERSATION_RENAMED', 'MEMBER_CHANGE', 'COMPOSITE', 'CONVERSATION_DEGRADED_MLS', 'CONVERSATION_DEGRADED_PROTEUS', 'CONVERSATION_VERIFIED_MLS', 'CONVERSATION_VERIFIED_PROTEUS', 'LOCATION')
            |    ORDER BY creation_date DESC
            |    LIMIT 1
            |    ON CONFLICT(conversation_id)
            |        DO UPDATE SET
            |            message_id = excluded.message_id,
            |            creation_date = excluded.creation_date
            |        WHERE
            |            excluded.creation_date > LastMessage.creation_date;
            |END
            """.trimMargin(), 0)
        // Fires only when the updated message is at least as new as the stored last message. If
        // the conversation has no LastMessage row, the subquery is null, the WHEN fails and
        // nothing happens. When it fires, it reselects the newest qualifying message and writes it
        // only if it is strictly newer than the stored one. So moving a message's creation_date
        // from 100 to 150, over a stored 100, points LastMessage at that message.
        driver.execute(null, """
            |CREATE TRIGGER updateLastMessageAfterUpdatingMessage
            |AFTER UPDATE OF id, conversation_id, visibility, content_type, creation_date ON Message
            |WHEN
            |    new.creation_date >= (SELECT creation_date FROM LastMessage WHERE conversation_id = new.conversation_id LIMIT 1)
            |BEGIN
            |    INSERT INTO LastMessage(conversation_id, message_id, creation_date)
            |    SELECT conversation_id, id, creation_date
            |    FROM Message
            |    WHERE
            |        new.conversation_id = Message.conversation_id
            |		AND Message.visibility IN ('VISIBLE', 'DELETED')
            |		AND Message.content_type IN ('TEXT', 'ASSET', 'KNOCK', 'MISSED_CALL', 'CONVERSATION_RENAMED', 'MEMBER_CHANGE', 'COMPOSITE', 'CONVERSATION_DEGRADED_MLS', 'CONVERSATION_DEGRADED_PROTEUS', 'CONVERSATION_VERIFIED_MLS', 'CONVERSATION_VERIFIED_PROTEUS', 'LOCATION')
            |    ORDER BY creation_date DESC
            |    LIMIT 1
            |    ON CONFLICT(conversation_id)
            |        DO UPDATE SET
            |            message_id = excluded.message_id,
            |            creation_date = excluded.creation_date
            |        WHERE
            |            excluded.creation_date > LastMessage.creation_date;
            |END
            """.trimMargin(), 0)
        // Runs after ON UPDATE SET NULL has blanked a row's conversation_id because a referenced
        // key changed. It searches with old.conversation_id, say 'c1', inserts c1's newest
        // qualifying message, then deletes the null row. The two rows don't clash, since a null
        // key never equals 'c1'. That delete fires updateLastMessageAfterDeletingLastMessage with
        // a null conversation_id, which matches no message and adds nothing.
        driver.execute(null, """
            |CREATE TRIGGER updateLastMessageAfterForeignKeyUpdatedToNull
            |AFTER UPDATE OF conversation_id ON LastMessage
            |WHEN
            |    new.conversation_id IS NULL
            |BEGIN
            |    INSERT INTO LastMessage(conversation_id, message_id, creation_date)
            |    SELECT conversation_id, id, creation_date
            |    FROM Message
            |    WHERE
            |        old.conversation_id = Message.conversation_id
            |		AND Message.visibility IN ('VISIBLE', 'DELETED')
            |		AND Message.content_type IN ('TEXT', 'ASSET', 'KNOCK', 'MISSED_CALL', 'CONVERSATION_RENAMED', 'MEMBER_CHANGE', 'COMPOSITE', 'CONVERSATION_DEGRADED_MLS', 'CONVERSATION_DEGRADED_PROTEUS', 'CONVERSATION_VERIFIED_MLS', 'CONVERSATION_VERIFIED_PROTEUS', 'LOCATION')
            |    ORDER BY creation_date DESC
            |    LIMIT 1
            |    ON CONFLICT(conversation_id)
            |        DO UPDATE SET
            |            message_id = excluded.message_id,
            |            creation_date = excluded.creation_date
            |        WHERE
            |            excluded.creation_date > LastMessage.creation_date;
            |    DELETE FROM LastMessage WHERE conversation_id IS NULL;
            |END
            """.trimMargin(), 0)
        // The primary key (user, conversation) leads with user, so it cannot serve lookups by
        // conversation alone. This index covers those, such as the Member joins in
        // ConversationDetails and in the verification triggers.
        driver.execute(null, """
            |CREATE INDEX member_conversation_index ON Member(conversation)
            """.trimMargin(), 0)
        // Recomputes the conversation's status after a member joins. 'VERIFIED' requires more than
        // one member-client row and all but one of them verified. For example, 4 rows with 3
        // verified give 4 = 1 + 3 and 4 > 1, so 'VERIFIED'. A lone member with one unverified
        // client gives 1 = 1 + 0 but fails COUNT(*) > 1, so 'DEGRADED'. A member with no clients
        // still adds one row with a null client, which counts in COUNT(*) but adds 0 to the sum.
        driver.execute(null, """
            |CREATE TRIGGER updateConversationProteusVerificationStatusAfterMemeberChange
            |AFTER INSERT ON Member
            |BEGIN
            |    UPDATE Conversation
            |    SET proteus_verification_status =
            |        (CASE (SELECT
            |            (COUNT(*) = 1 + SUM(CASE WHEN client.is_verified = 1 THEN 1 ELSE 0 END) AND COUNT(*) > 1)
            |            FROM Member AS mem
            |            LEFT JOIN Client AS client ON client.user_id = mem.user
            |            WHERE mem.conversation = new.conversation
            |            GROUP BY mem.conversation)
            |        WHEN 1 THEN 'VERIFIED'
            |        ELSE 'DEGRADED' END)
            |    WHERE qualified_id = new.conversation;
            |END
            """.trimMargin(), 0)
        // The same recount after a member leaves, keyed on old.conversation. If no member is left,
        // the GROUP BY subquery returns no row, the CASE sees null, and the conversation becomes
        // 'DEGRADED'.
        driver.execute(null, """
            |CREATE TRIGGER updateConversationProteusVerificationStatusAfterMemeberDelete
            |AFTER DELETE ON Member
            |BEGIN
            |    UPDATE Conversation
            |    SET proteus_verification_status =
            |        (CASE (SELECT
            |            (COUNT(*) = 1 + SUM(CASE WHEN client.is_verified = 1 THEN 1 ELSE 0 END) AND COUNT(*) > 1)
            |            FROM Member AS mem
            |            LEFT JOIN Client AS client ON client.user_id = mem.user
            |            WHERE mem.conversation = old.conversation
            |            GROUP BY mem.conversation)
            |        WHEN 1 THEN 'VERIFIED'
            |        ELSE 'DEGRADED' END)
            |    WHERE qualified_id = old.conversation;
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX attachment_draft_conversation_id_index ON MessageAttachmentDraft(conversation_id)
            """.trimMargin(), 0)
        // Message gets single-column indexes on eight columns. The (id, conversation_id) key
        // cannot serve a lookup by conversation_id alone, and message_conversation_index covers
        // that. Each insert into Message, and each update of an indexed column, also writes to
        // these indexes.
        driver.execute(null, """
            |CREATE INDEX message_creation_date_index ON Message(creation_date)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX message_content_type_index ON Message(content_type)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX message_visibility_index ON Message(visibility)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX message_sender_user_index ON Message(sender_user_id)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX message_conversation_index ON Message(conversation_id)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX message_status_index ON Message(status)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX message_expire_time_index ON Message(expire_after_millis)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX message_self_deletion_end_date ON Message(self_deletion_end_date)
            """.trimMargin(), 0)
        // Leads with user_id, so finding all mentions of one user is an index lookup. Joins that
        // match both a user id and a message id, as MessagePreview's does, can use both columns.
        driver.execute(null, """
            |CREATE INDEX message_mentioned_user_id_and_message_index ON MessageMention(user_id, message_id)
            """.trimMargin(), 0)
        // A partial index: only rows that quote something are stored in it. SQLite uses it only
        // for queries whose WHERE implies quoted_message_id IS NOT NULL, such as an equality test
        // on that column.
        driver.execute(null, """
            |CREATE INDEX message_text_content_quoted_id_index ON MessageTextContent(quoted_message_id) WHERE quoted_message_id IS NOT NULL
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX message_missed_call_caller_index ON MessageMissedCallContent(caller_id)
            """.trimMargin(), 0)
        // sender_id is not the first column of Reaction's key, so lookups by sender need this
        // index. reaction_emoji_index matches the ORDER BY emoji in MessageDetailsReactions.
        driver.execute(null, """
            |CREATE INDEX reaction_sender_index ON Reaction(sender_id)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX reaction_emoji_index ON Reaction(emoji)
            """.trimMargin(), 0)
        // UnreadEvent's key leads with id. These three indexes add lookups by conversation, the
        // column UnreadEventCountsGrouped groups by, and by date and type.
        driver.execute(null, """
            |CREATE INDEX unread_event_conversation ON UnreadEvent(conversation_id)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX unread_event_date ON UnreadEvent(creation_date)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX unread_event_type ON UnreadEvent(type)
            """.trimMargin(), 0)
        // user_team_index and user_service_id cover lookups of users by team and by bot_service.
        driver.execute(null, """
            |CREATE INDEX user_team_index ON User(team)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX user_service_id ON User(bot_service)
            """.trimMargin(), 0)
        // A composite index is used from the left. A filter on connection_status, on
        // connection_status and deleted, or on all three columns can use it; a filter on handle
        // alone cannot.
        driver.execute(null, """
            |CREATE INDEX idx_user_connection_deleted_handle ON User (connection_status, deleted, handle)
            """.trimMargin(), 0)
        // create() opens no transaction of its own. A failing statement throws out of it before
        // this return, after the statements before it have already run.
        return QueryResult.Unit
    }

    // Worked range: oldVersion 140 and newVersion 148 run the callbacks whose afterVersion is 140
    // through 147. One at 148 is skipped because the upper bound is exclusive, and one at 139
    // because it lies below the old version. When oldVersion equals newVersion, or is above it, no
    // callback qualifies and nothing runs. Each callback's block receives the same driver passed
    // in here.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
        // Every oldVersion to newVersion pair returns without running any statement. Changes made
        // in create() reach only databases created from scratch. The callbacks meant for this
        // range still run, in the order of the version they run after.
        callbacks.filter { oldVersion <= it.afterVersion && it.afterVersion < newVersion }
            .sortedWith(UserDatabaseImplSchemaComparator())
            .forEach { it.block(driver) }
        // The result carries no value. An exception thrown inside a callback block is not caught
        // here, so it leaves migrate before this line, and any later callbacks do not run.
        return QueryResult.Unit
    }
  }
}
