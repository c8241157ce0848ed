package com.dorrotra.android.ui.e2eiEnrollment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun E2EIEnrollmentScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    viewModel: E2EIEnrollmentViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.label_get_e2ei_cetificate),
        onNavigateBack = navigator::navigateBack
    )
}
