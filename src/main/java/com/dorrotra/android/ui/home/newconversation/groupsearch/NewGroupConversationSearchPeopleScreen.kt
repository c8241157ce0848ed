package com.dorrotra.android.ui.home.newconversation.groupsearch

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.newconversation.NewConversationViewModel

@Composable
fun NewGroupConversationSearchPeopleScreen(
    navigator: Navigator,
    newConversationViewModel: NewConversationViewModel
) {
    WireScreen(
        title = stringResource(R.string.new_group_title),
        onNavigateBack = navigator::navigateBack
    )
}
