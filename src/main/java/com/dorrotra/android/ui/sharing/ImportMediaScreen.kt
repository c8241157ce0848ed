package com.dorrotra.android.ui.sharing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun ImportMediaScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    viewModel: ImportMediaAuthenticatedViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.import_media_content_title),
        onNavigateBack = navigator::navigateBack
    )
}
