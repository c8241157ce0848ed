/*
 * Supplies a composable lambda that draws a downward arrow icon at the shared spacing32x size,
 * with a localized description for accessibility services.
 */
package com.dorrotra.android.ui.home.conversations

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.dimensions

internal object JumpToLastMessageIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The description is read through stringResource during composition, so it follows the
        // current locale.
        Icon(
            Icons.Default.KeyboardArrowDown,
            stringResource(R.string.content_description_jump_to_last_message),
            modifier = Modifier.size(dimensions().spacing32x),
        )
    }
}
