/*
 * Defines the serializable set of sources a conversations list can draw from: six fixed singleton
 * sources, plus a folder source carrying a folder's id and name.
 */
package com.dorrotra.android.ui.home.conversationslist.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ConversationsSource {

    @Serializable
    data object MAIN : ConversationsSource()

    @Serializable
    data object ONE_ON_ONE : ConversationsSource()

    @Serializable
    data object GROUPS : ConversationsSource()

    @Serializable
    data object FAVORITES : ConversationsSource()

    @Serializable
    data object CHANNELS : ConversationsSource()

    @Serializable
    data object ARCHIVE : ConversationsSource()

    /**
     * Being a data class, two FOLDER values are equal only when both folderId and folderName
     * match.
     */
    @Serializable
    data class FOLDER(val folderId: String, val folderName: String) : ConversationsSource()
}
