/*
 * Lets the user pick an image through the system content picker, preview it and save it as their
 * avatar. The picked Uri goes to the view model's pickPicture, which copies it into a file kept in
 * pickedPicture. The screen decodes that file into a round preview and enables Save once a file is
 * set. Save calls saveAvatar, whose callback navigates back with the "saved" text as the screen's
 * result, so the calling profile can show it. Picking and upload failures come back through the
 * view model's errorMessage and are shown above the buttons.
 */
package com.dorrotra.android.ui.userprofile.avatarpicker

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.button.WireTertiaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * Changes the self user's picture: one picked from the device's files, shown, then saved; the
 * profile is told of it.
 */
@Composable
fun AvatarPickerScreen(
    navigator: Navigator,
    resultNavigator: ResultBackNavigator<String>,
    viewModel: AvatarPickerViewModel = hiltViewModel()
) {
    // GetContent returns null when the user leaves the picker without choosing; then nothing is
    // passed on, and the earlier pick and its preview stay as they were.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(viewModel::pickPicture) }
    // Compose state held in the view model: each new pick recomposes the screen, which refreshes
    // both the preview and the Save button's state.
    val picked = viewModel.pickedPicture
    // Read here because stringResource only works during composition; the Save callback runs
    // later, outside composition, and uses this text.
    val saved = stringResource(R.string.profile_image_saved)
    WireScreen(title = stringResource(R.string.profile_image_top_bar_label), onNavigateBack = resultNavigator::navigateBack) {
        // remember keyed on the file decodes it only when a new file is picked, not on every
        // recomposition. If BitmapFactory cannot decode the file it returns null, and then no
        // preview is drawn.
        val bitmap = remember(picked) { picked?.let { BitmapFactory.decodeFile(it.path)?.asImageBitmap() } }
        bitmap?.let {
            Image(
                it,
                contentDescription = stringResource(R.string.content_description_avatar_preview),
                modifier = Modifier.size(160.dp).clip(CircleShape).align(Alignment.CenterHorizontally)
            )
        }
        // Cleared by a successful pick; set by a failed pick or a failed upload.
        viewModel.errorMessage?.let { Text(it, style = typography().body01, color = colorsScheme().error) }
        WireTertiaryButton(
            onClick = { picker.launch("image/*") },
            text = stringResource(R.string.profile_image_choose_from_gallery_menu_item),
            modifier = Modifier.padding(vertical = dimensions().spacing16x)
        )
        // Disabled until a file is picked. saveAvatar also returns at once when no file is set.
        WirePrimaryButton(
            text = stringResource(R.string.label_save),
            onClick = { viewModel.saveAvatar { resultNavigator.navigateBack(saved) } },
            state = if (picked != null) WireButtonState.Default else WireButtonState.Disabled
        )
    }
}
