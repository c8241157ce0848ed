/*
 * Holds composable lambdas with fixed arguments that render message composer previews or a close
 * icon. Each object property is created once and reused on every read. The three objects keep no
 * state, so the lambdas can be invoked in any order.
 */
package com.dorrotra.android.ui.home.messagecomposer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.home.messagecomposer.state.InputType
import com.dorrotra.kalium.logic.data.conversation.InteractionAvailability

object `ComposableSingletons$MessageComposerInputKt` {
    /**
     * Passes the same first argument as lambda-3 and differs from it only in the second flag.
     */
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        PreviewActiveMessageComposerInput(InputType.Composing(true), false)
    }

    /**
     * Shows the input in its Editing state rather than Composing.
     */
    internal val `lambda-2`: @Composable () -> Unit = @Composable {
        PreviewActiveMessageComposerInput(InputType.Editing(true), false)
    }

    internal val `lambda-3`: @Composable () -> Unit = @Composable {
        PreviewActiveMessageComposerInput(InputType.Composing(true), true)
    }
}

object `ComposableSingletons$MessageComposerKt` {
    /**
     * Emits no UI when invoked.
     */
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
    }

    /**
     * Each lambda from here on previews the base composer under one InteractionAvailability value.
     */
    internal val `lambda-2`: @Composable () -> Unit = @Composable {
        BaseComposerPreview(InteractionAvailability.ENABLED)
    }

    internal val `lambda-3`: @Composable () -> Unit = @Composable {
        BaseComposerPreview(InteractionAvailability.DELETED_USER)
    }

    internal val `lambda-4`: @Composable () -> Unit = @Composable {
        BaseComposerPreview(InteractionAvailability.BLOCKED_USER)
    }

    internal val `lambda-5`: @Composable () -> Unit = @Composable {
        BaseComposerPreview(InteractionAvailability.UNSUPPORTED_PROTOCOL)
    }

    internal val `lambda-6`: @Composable () -> Unit = @Composable {
        BaseComposerPreview(InteractionAvailability.LEGAL_HOLD)
    }
}

object `ComposableSingletons$RichTextOptionsKt` {
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        // Takes the content description from a string resource, so accessibility services announce
        // it in the current locale.
        Icon(imageVector = Icons.Filled.Close,
            contentDescription = stringResource(id = R.string.content_description_close_button))
    }
}
