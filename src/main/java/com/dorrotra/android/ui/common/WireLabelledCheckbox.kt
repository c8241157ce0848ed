/*
 * Draws a check box and its text label in one row that acts as a single toggle target.
 */
package com.dorrotra.android.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** A check box with its [label]; the whole row toggles it. */
@Composable
fun WireLabelledCheckbox(
    label: String,
    checked: Boolean,
    onCheckClicked: (Boolean) -> Unit = WireLabelledCheckboxLambda1,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckClicked)
    ) {
        // onCheckedChange is null so the box takes no clicks of its own; the row's toggleable
        // modifier handles a tap anywhere on it, passes the negated checked value to
        // onCheckClicked and reports the Checkbox role for accessibility.
        Checkbox(checked = checked, onCheckedChange = null, colors = CheckboxDefaults.colors(checkedColor = colorsScheme().primary))
        Text(text = label, style = typography().body01, color = colorsScheme().onBackground)
    }
}
