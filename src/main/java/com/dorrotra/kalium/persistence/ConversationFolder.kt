/*
 * Holds one conversation folder row, with an adapter that converts the folder type to and from its
 * stored `String` column value.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter

import com.dorrotra.kalium.persistence.dao.conversation.folder.ConversationFolderTypeEntity

@Suppress("EnumEntryName", "RemoveRedundantBackticks")
public data class ConversationFolder(
  public val id: String,
  public val name: String,
  public val folder_type: ConversationFolderTypeEntity
) {
  public class Adapter(
    public val folder_typeAdapter: ColumnAdapter<ConversationFolderTypeEntity, String>
  )
}
