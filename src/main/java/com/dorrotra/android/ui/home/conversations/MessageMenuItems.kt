package com.dorrotra.android.ui.home.conversations

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.edit.CopyItemMenuOption
import com.dorrotra.android.ui.edit.DeleteItemMenuOption
import com.dorrotra.android.ui.edit.DownloadAssetExternallyOption
import com.dorrotra.android.ui.edit.EditMessageMenuOption
import com.dorrotra.android.ui.edit.MessageDetailsMenuOption
import com.dorrotra.android.ui.edit.OpenAssetExternallyOption
import com.dorrotra.android.ui.edit.ReactionOption
import com.dorrotra.android.ui.edit.ReplyMessageOption
import com.dorrotra.android.ui.edit.SaveMessageMenuOption
import com.dorrotra.android.ui.edit.ShareAssetMenuOption
import com.dorrotra.android.ui.edit.TranslateMenuOption
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.android.ui.home.conversations.model.UIMessageContent

/**
 * The message menu: reactions, then what fits the message. A text can be copied, translated and,
 * when it is one's own, edited; an asset can be shared, downloaded and opened; any message can be
 * replied to, saved, looked at in detail and deleted. Each item closes the menu.
 */
@Suppress("LongParameterList")
@Composable
fun MessageMenuItems(
    message: UIMessage.Regular,
    hide: () -> Unit,
    onReactionClick: (String) -> Unit,
    onCopy: (String) -> Unit,
    onReply: () -> Unit,
    onEdit: (String) -> Unit,
    onDetails: () -> Unit,
    onToggleSaved: () -> Unit,
    onTranslate: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onOpen: () -> Unit,
    onDelete: () -> Unit
) {
    fun then(action: () -> Unit): () -> Unit = { hide(); action() }
    val text = (message.messageContent as? UIMessageContent.TextMessage)?.messageBody?.message?.asString()
    ReactionOption({ hide(); onReactionClick(it) })
    if (text != null) CopyItemMenuOption(then { onCopy(text) })
    ReplyMessageOption(then(onReply))
    if (text != null && message.isMyMessage) EditMessageMenuOption(then { onEdit(text) })
    MessageDetailsMenuOption(then(onDetails))
    SaveMessageMenuOption(message.isSaved, then(onToggleSaved))
    if (text != null) TranslateMenuOption(then(onTranslate))
    if (message.isAssetMessage) {
        ShareAssetMenuOption(then(onShare))
        DownloadAssetExternallyOption(then(onDownload))
        OpenAssetExternallyOption(then(onOpen))
    }
    DeleteItemMenuOption(then(onDelete))
}
