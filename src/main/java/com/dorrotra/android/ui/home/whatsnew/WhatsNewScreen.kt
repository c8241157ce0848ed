package com.dorrotra.android.ui.home.whatsnew

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.HomeStateHolder

@Composable
fun WhatsNewScreen(
    homeStateHolder: HomeStateHolder,
    viewModel: WhatsNewViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.whats_new_screen_title)
    )
}
