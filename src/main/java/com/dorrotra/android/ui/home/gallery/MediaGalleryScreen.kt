/*
 * Shows one image message full size on a titled screen with a back action, plus a button that asks
 * MediaGalleryViewModel to save the image.
 */
package com.dorrotra.android.ui.home.gallery

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.conversations.messages.MessageImage

/** One image of the conversation full size, with a button that saves it. */
@Composable
fun MediaGalleryScreen(navigator: Navigator, viewModel: MediaGalleryViewModel = hiltViewModel()) {
    WireScreen(title = stringResource(R.string.media_gallery_default_title_name), onNavigateBack = navigator::navigateBack) {
        // Saving happens in the view model; this screen shows no result for it.
        TextButton(onClick = { viewModel.saveImage() }) { Text(stringResource(R.string.label_save)) }
        // The path is null until the view model has loaded a successful asset; taps on the image
        // do nothing.
        MessageImage(viewModel.image?.decodedAssetPath, {}, Modifier.fillMaxWidth())
    }
}
