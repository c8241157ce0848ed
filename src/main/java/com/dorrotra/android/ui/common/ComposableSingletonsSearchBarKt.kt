/*
 * Supplies composable pieces for a search field: a clear icon, a search icon tinted with
 * onBackground, an icon button holding that search icon, and a sample SearchBarInput that uses the
 * button.
 */
package com.dorrotra.android.ui.common

import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.theme.wireColorScheme

object `ComposableSingletons$SearchBarKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_clear_search),
            contentDescription = stringResource(R.string.content_description_clear_content)
        )
    }

    internal var lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = stringResource(R.string.content_description_conversation_search_icon),
            tint = MaterialTheme.wireColorScheme.onBackground
        )
    }

    /**
     * The onClick handler is empty, so the button only shows lambda_2 and reacts to taps with no
     * action.
     */
    internal var lambda_3: @Composable () -> Unit = {
        IconButton(onClick = {}, content = lambda_2)
    }

    /**
     * rememberTextFieldState keeps the field's text across recompositions, and the state is passed
     * as the third argument after the placeholder and the icon slot.
     */
    internal var lambda_4: @Composable () -> Unit = {
        val state = rememberTextFieldState()
        SearchBarInput("placeholder", lambda_3, state)
    }
}
