/*
 * Serializable value holding a conversation folder's id, name and folder type.
 */
package com.dorrotra.kalium.logic.data.conversation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type field serializes under the key folder_type.
 */
@Serializable
data class ConversationFolder(
    val id: String,
    val name: String,
    @SerialName("folder_type") val type: FolderType
)
