/*
 * Extension that puts plain, unstyled text on a Compose ClipboardManager.
 */
@file:JvmName("ClipboardCopierKt")

package com.dorrotra.android.util

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

fun ClipboardManager.copyLinkToClipboard(text: String) {
    this.setText(AnnotatedString(text = text))
}
