/*
 * Builds the scrollable what's-new page in one column. It holds two tappable links that open web
 * pages, then a header and one text block per release note from the view model.
 */
package com.dorrotra.android.ui.home.whatsnew

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.HomeStateHolder
import com.dorrotra.android.ui.home.conversationslist.common.FolderHeader

/** What is new: links to the welcome to the app and to all its release notes, then the notes it ships. */
@Composable
fun WhatsNewScreen(
    homeStateHolder: HomeStateHolder,
    viewModel: WhatsNewViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Takes a string resource id whose text is a URL, and opens it with an ACTION_VIEW intent
    // started from the current context.
    val open: (Int) -> Unit = { url -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(url)))) }
    // Vertical scrolling lets every note be reached whatever the list's length.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        LinkItem(R.string.whats_new_welcome_to_new_android_app_label) { open(R.string.url_welcome_to_new_android) }
        LinkItem(R.string.whats_new_android_release_notes_label) { open(R.string.url_android_release_notes) }
        FolderHeader(stringResource(R.string.whats_new_release_notes_group_title), Modifier.fillMaxWidth())
        // One Text per array entry, in the array's order.
        viewModel.releaseNotes.forEach {
            Text(it, style = typography().body01, color = colorsScheme().onBackground, modifier = Modifier.padding(dimensions().spacing16x))
        }
    }
}

@Composable
private fun LinkItem(label: Int, onClick: () -> Unit) {
    // Padding comes after clickable, so it sits inside the touch area and the whole padded row
    // reacts.
    Text(
        stringResource(label),
        style = typography().title02,
        color = colorsScheme().primary,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(dimensions().spacing16x)
    )
}
