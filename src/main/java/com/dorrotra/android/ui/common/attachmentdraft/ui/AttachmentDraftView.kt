/*
 * Renders one attachment draft as a tappable row: a file icon, the name and size, an upload bar
 * while progress is known, and a trailing menu button. Tapping the row and tapping the menu button
 * go to separate callbacks.
 */
package com.dorrotra.android.ui.common.attachmentdraft.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.attachmentdraft.model.AttachmentDraftUi
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography

/** A picked file before it is sent: its name and size, how far its upload is, and a menu. */
@Composable
fun AttachmentDraftView(attachment: AttachmentDraftUi, onClick: () -> Unit, onMenuButtonClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.clickable(onClick = onClick).padding(dimensions().spacing8x)) {
        Icon(painterResource(R.drawable.ic_file), null, tint = colorsScheme().secondaryText)
        Column(Modifier.weight(1f).padding(horizontal = dimensions().spacing8x)) {
            Text(attachment.name, style = typography().body01, color = colorsScheme().onBackground)
            // Integer division by BYTES_IN_KB truncates: 1536 bytes shows as 1 KB, and anything
            // under 1024 bytes shows as 0 KB.
            Text("${attachment.sizeInBytes / BYTES_IN_KB} KB", style = typography().label01, color = colorsScheme().secondaryText)
            // A null uploadStatus means no bar; otherwise it is the progress fraction, and
            // uploadError only recolours the bar while it keeps its last progress.
            attachment.uploadStatus?.let {
                LinearProgressIndicator(progress = { it }, color = if (attachment.uploadError) colorsScheme().error else colorsScheme().primary)
            }
        }
        IconButton(onClick = onMenuButtonClick) { Icon(painterResource(R.drawable.ic_more), stringResource(R.string.content_description_attachment_item)) }
    }
}

private const val BYTES_IN_KB = 1024
