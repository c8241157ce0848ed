/*
 * Draws one radio option as a full-width row. The whole row is the tap target and reports the
 * choice through `onClick`; the caller owns which option is selected.
 */
package com.dorrotra.android.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** One choice of several: a radio button with its [label]; a tap anywhere on the row picks it. */
@Composable
fun LabelledRadioButton(label: String, selected: Boolean, onClick: () -> Unit) {
    // `selectable` on the row with the `RadioButton` role makes the row, not the small button,
    // what accessibility services and taps act on.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(vertical = dimensions().spacing4x)
    ) {
        // `onClick = null` makes the button display only, so a tap on it is handled by the row and
        // reported once.
        RadioButton(selected = selected, onClick = null)
        // The label comes after the button and is part of the same tap target.
        Text(label, style = typography().body01, color = colorsScheme().onBackground)
    }
}
