/*
 * Lists the picked images, each with a remove button, above a send button that returns the
 * remaining bundles to the previous screen through ResultBackNavigator. The list and the removals
 * live in ImagesPreviewViewModel. The screen only reads that state and forwards clicks, so what is
 * sent is whatever the view model holds at the moment of the tap.
 */
package com.dorrotra.android.ui.home.conversations.media.preview

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.conversations.messages.MessageImage
import com.ramcosta.composedestinations.result.ResultBackNavigator

/** The picked images before they are sent: each can be removed; send hands the rest back to the conversation. */
@Composable
fun ImagesPreviewScreen(
    navigator: Navigator,
    resultNavigator: ResultBackNavigator<ImagesPreviewNavBackArgs>,
    viewModel: ImagesPreviewViewModel = hiltViewModel()
) {
    WireScreen(title = stringResource(R.string.import_media_content_title), onNavigateBack = navigator::navigateBack) {
        // Send stays disabled while the list is empty, which covers both the time before the
        // picked URIs have been handled and the case where every image was removed.
        TextButton(
            onClick = { resultNavigator.navigateBack(ImagesPreviewNavBackArgs(viewModel.assetBundles)) },
            enabled = viewModel.assetBundles.isNotEmpty()
        ) { Text(stringResource(R.string.import_media_send_button_title)) }
        LazyColumn {
            // Rows are keyed by bundle key, so removing one image leaves the other rows and their
            // remembered bitmaps in place.
            items(viewModel.assetBundles, key = { it.key }) { bundle ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    MessageImage(bundle.dataPath, {})
                    TextButton(onClick = { viewModel.remove(bundle) }) { Text(stringResource(R.string.label_remove)) }
                }
            }
        }
    }
}
