package com.dorrotra.android.ui.home.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.feature.cells.ui.CellViewModel
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.HomeStateHolder

@Composable
fun GlobalCellsScreen(
    homeStateHolder: HomeStateHolder,
    viewModel: CellViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.cells_screen_title)
    )
}
