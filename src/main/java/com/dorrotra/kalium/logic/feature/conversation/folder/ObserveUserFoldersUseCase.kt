/*
 * Turns the stored folders into a live list of the user-made ones.
 */
package com.dorrotra.kalium.logic.feature.conversation.folder

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dorrotra.kalium.logic.data.conversation.ConversationFolder
import com.dorrotra.kalium.logic.data.conversation.FolderType
import com.dorrotra.kalium.persistence.ConversationFoldersQueries
import com.dorrotra.kalium.persistence.dao.conversation.folder.ConversationFolderTypeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The folders the self user made (not favourites), by name. */
class ObserveUserFoldersUseCase internal constructor(private val foldersQueries: ConversationFoldersQueries) {
    /**
     * Emits a new list each time the folders query's results change, running the query on
     * Dispatchers.IO. Rows of any type other than USER, favourites included, are dropped, and the
     * remaining rows keep the query's order.
     */
    operator fun invoke(): Flow<List<ConversationFolder>> =
        foldersQueries.getFolders().asFlow().mapToList(Dispatchers.IO).map { folders ->
            folders.filter { it.folder_type == ConversationFolderTypeEntity.USER }.map { ConversationFolder(it.id, it.name, FolderType.USER) }
        }
}
