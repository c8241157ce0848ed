/*
 * Draws the quote block that a reply shows above its own text, choosing what to draw first from
 * the UIQuotedMessage case and then, for a found quote, from its Content case. MainContentText
 * gives every text part of a quote the same body style and colour.
 */
package com.dorrotra.android.ui.home.conversations.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.conversations.model.UIQuotedMessage

/** A reply's quote above its text: who wrote the quoted message and what it holds. */
@Composable
fun QuotedMessage(quotedMessage: UIQuotedMessage, modifier: Modifier = Modifier) {
    // The background is painted before the padding, so the inverseOnSurface colour also covers the
    // spacing8x inset around the content.
    Column(
        modifier
            .fillMaxWidth()
            .background(colorsScheme().inverseOnSurface)
            .padding(dimensions().spacing8x)
    ) {
        when (quotedMessage) {
            // These ComposableSingletonsQuotedMessageKt calls take no arguments, so what they draw
            // never depends on the quoted message's data.
            UIQuotedMessage.UnavailableData -> ComposableSingletonsQuotedMessageKt.lambda7()
            is UIQuotedMessage.UIQuotedData -> {
                // The sender's name takes its own line above the content row.
                Text(quotedMessage.senderName.asString(), style = typography().label01, color = colorsScheme().secondaryText)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // This when covers every Content case, so adding a case to Content means
                    // adding a branch here before the code compiles.
                    when (val content = quotedMessage.quotedContent) {
                        is UIQuotedMessage.Content.Text -> MainContentText(content.value)
                        UIQuotedMessage.Content.Deleted -> ComposableSingletonsQuotedMessageKt.lambda9()
                        UIQuotedMessage.Content.DisplayableImage -> ComposableSingletonsQuotedMessageKt.lambda12()
                        // An audio quote draws two fixed pieces next to each other in the row.
                        UIQuotedMessage.Content.AudioMessage -> {
                            ComposableSingletonsQuotedMessageKt.lambda13()
                            ComposableSingletonsQuotedMessageKt.lambda14()
                        }

                        is UIQuotedMessage.Content.GenericAsset -> {
                            ComposableSingletonsQuotedMessageKt.lambda16()
                            // A null assetName becomes an empty text, so the row still draws when
                            // the name is missing.
                            MainContentText(content.assetName.orEmpty())
                        }
                    }
                }
            }
        }
    }
}

/** The main text of a quote. */
@Composable
fun MainContentText(text: String, fontStyle: FontStyle? = null) {
    Text(text, style = typography().body01, fontStyle = fontStyle, color = colorsScheme().onBackground)
}
