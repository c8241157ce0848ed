package com.dorrotra.kalium.persistence.dao.conversation.folder

/**
 * The kind of a conversation folder, stored by name in ConversationFolder.folder_type. There is
 * at most one FAVORITE folder.
 */
enum class ConversationFolderTypeEntity {
    USER,
    FAVORITE
}
