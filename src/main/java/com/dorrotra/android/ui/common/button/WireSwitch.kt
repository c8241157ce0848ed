/*
 * Wraps Material's Switch in the app's track colours, with thumb content only while the switch is
 * on.
 */
package com.dorrotra.android.ui.common.button

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrotra.android.ui.common.colorsScheme

/** An on/off switch in the app's colours; greyed when not [enabled]. */
@Composable
fun WireSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // A null onCheckedChange makes the switch display-only. The unchecked track uses the disabled
    // colour even when enabled, and a disabled checked track uses it too.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        thumbContent = if (checked) ComposableSingletonsWireSwitch.lambda1 else null,
        colors = SwitchDefaults.colors(
            checkedTrackColor = colorsScheme().primary,
            uncheckedTrackColor = colorsScheme().disabled,
            disabledCheckedTrackColor = colorsScheme().disabled
        ),
        modifier = modifier
    )
}
