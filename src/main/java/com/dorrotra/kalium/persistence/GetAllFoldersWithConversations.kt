/*
 * One row holding a folder's id, name and type, together with a conversation id that can be null.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.folder.ConversationFolderTypeEntity

public data class GetAllFoldersWithConversations(
  public val label_id: String,
  public val label_name: String,
  public val label_type: ConversationFolderTypeEntity,
  public val conversation_id: QualifiedIDEntity?,
)
