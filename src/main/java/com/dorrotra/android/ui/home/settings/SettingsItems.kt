/*
 * Building blocks for settings lists: a group heading, a plain row that is tappable when given an
 * action, and an on/off row whose value is passed in from outside.
 */
package com.dorrotra.android.ui.home.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.dorrotra.android.ui.common.button.WireSwitch
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography

/** The heading of a group of settings. */
@Composable
fun SettingsGroupTitle(title: String) {
    Text(
        text = title,
        style = typography().label01,
        color = colorsScheme().secondaryText,
        modifier = Modifier.padding(top = dimensions().spacing16x, bottom = dimensions().spacing4x)
    )
}

/** One row of a settings list: its title, a line under it, and what a tap on it does. */
@Composable
fun SettingsItem(title: String, subtitle: String? = null, onClick: (() -> Unit)? = null) {
    // clickable is added only when onClick is given, so a row without an action gets no click
    // handling.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(vertical = dimensions().spacing12x)
    ) {
        Text(text = title, style = typography().body01, color = colorsScheme().onBackground)
        // When the subtitle is null, its line is left out entirely.
        subtitle?.let { Text(text = it, style = typography().subline01, color = colorsScheme().secondaryText) }
    }
}

/** A setting that is on or off: its title and description beside a switch; a tap anywhere turns it. */
@Composable
fun SettingsSwitchItem(title: String, description: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean = true) {
    // toggleable makes the whole row one tap target with the Switch role and calls onCheckedChange
    // with the opposite of checked, e.g. false when checked is true.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(vertical = dimensions().spacing8x)
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = typography().body01, color = colorsScheme().onBackground)
            description?.let { Text(text = it, style = typography().subline01, color = colorsScheme().secondaryText) }
        }
        // With a null onCheckedChange the switch has no handler of its own, so a tap on it is
        // handled once, by the row. enabled false greys the switch and blocks the row as well.
        WireSwitch(checked = checked, onCheckedChange = null, enabled = enabled)
    }
}
