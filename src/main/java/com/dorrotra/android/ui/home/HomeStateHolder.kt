package com.dorrotra.android.ui.home

import androidx.navigation.NavHostController
import com.dorrotra.android.navigation.Navigator

/**
 * What the sections of home share: the app's navigator, and the controller of home's own
 * navigation between its sections.
 */
class HomeStateHolder(
    val navigator: Navigator,
    val navController: NavHostController
)
