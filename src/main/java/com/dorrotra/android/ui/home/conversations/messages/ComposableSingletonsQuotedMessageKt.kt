/*
 * Holds fixed composable lambdas that draw parts of a quoted-message preview: fallback text for an
 * invalid or missing quote, a deleted-message status box, labels for a shared picture or voice
 * message, and secondary-tinted icons for audio, file and location. Each value is created once,
 * when the object is first accessed, and then reused, so callers pass the same lambda instance
 * instead of building a new one on every recomposition. Sizes and colors are read from
 * dimensions() and colorsScheme() inside the lambdas, so they resolve at composition time rather
 * than when the object is created.
 */
package com.dorrotra.android.ui.home.conversations.messages

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.StatusBox
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions

@Suppress("ktlint")
object ComposableSingletonsQuotedMessageKt {
    internal val lambda1: @Composable () -> Unit = {}

    internal val lambda2: @Composable () -> Unit = {}

    internal val lambda3: @Composable () -> Unit = {}

    internal val lambda4: @Composable () -> Unit = {}

    internal val lambda5: @Composable () -> Unit = {}

    /**
     * The italic style sets this fallback apart from real quoted text, while lambda7 shows the
     * same string inside a StatusBox instead.
     */
    internal val lambda6: @Composable () -> Unit = {
        MainContentText(
            text = stringResource(id = R.string.label_quote_invalid_or_not_found),
            fontStyle = FontStyle.Italic
        )
    }

    internal val lambda7: @Composable () -> Unit = {
        StatusBox(text = stringResource(id = R.string.label_quote_invalid_or_not_found))
    }

    internal val lambda8: @Composable () -> Unit = {}

    internal val lambda9: @Composable () -> Unit = {
        StatusBox(text = stringResource(id = R.string.deleted_message_text))
    }

    internal val lambda10: @Composable () -> Unit = {}

    internal val lambda11: @Composable () -> Unit = {}

    internal val lambda12: @Composable () -> Unit = {
        MainContentText(
            text = stringResource(id = R.string.notification_shared_picture)
        )
    }

    /**
     * Only this icon adds end padding of spacing16x, which leaves a gap after it. The null
     * contentDescription means accessibility services skip the icon.
     */
    internal val lambda13: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_audio),
            contentDescription = null,
            modifier = Modifier
                .padding(end = dimensions().spacing16x)
                .size(dimensions().spacing24x),
            tint = colorsScheme().secondaryText
        )
    }

    internal val lambda14: @Composable () -> Unit = {
        MainContentText(
            text = stringResource(id = R.string.attachment_voice_message)
        )
    }

    internal val lambda15: @Composable () -> Unit = {}

    /**
     * Unlike the audio icon, the file and location icons have no padding and are only sized to
     * spacing24x.
     */
    internal val lambda16: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_file),
            contentDescription = null,
            modifier = Modifier.size(dimensions().spacing24x),
            tint = colorsScheme().secondaryText
        )
    }

    internal val lambda17: @Composable () -> Unit = {}

    internal val lambda18: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_location),
            contentDescription = null,
            modifier = Modifier.size(dimensions().spacing24x),
            tint = colorsScheme().secondaryText
        )
    }
}
