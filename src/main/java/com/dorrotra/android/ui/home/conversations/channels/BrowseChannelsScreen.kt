package com.dorrotra.android.ui.home.conversations.channels

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.SearchBar
import com.dorrotra.android.ui.common.TextWithLearnMore
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography

/**
 * The public channels the account can join, found by name. (The channel directory is the
 * backend's and is not asked yet, so none is found.)
 */
@Composable
fun BrowseChannelsScreen(
    navigator: Navigator
) {
    val query = remember { TextFieldState() }
    WireScreen(title = stringResource(R.string.label_public_channels), onNavigateBack = navigator::navigateBack) {
        SearchBar(stringResource(R.string.label_search_public_channels), query)
        Text(
            stringResource(R.string.label_search_channels_empty_title),
            style = typography().title02,
            color = colorsScheme().onBackground,
            modifier = Modifier.padding(vertical = dimensions().spacing16x)
        )
        TextWithLearnMore(AnnotatedString(stringResource(R.string.channels_empty_list_learn_more)), stringResource(R.string.url_create_channel_learn_more))
    }
}
