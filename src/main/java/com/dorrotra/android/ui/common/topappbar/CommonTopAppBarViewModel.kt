/*
 * Declares a Hilt view model for the common top app bar that receives a current-screen manager and
 * the core logic.
 */
package com.dorrotra.android.ui.common.topappbar

import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.CurrentScreenManager
import com.dorrotra.kalium.logic.CoreLogic
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies both constructor values through the injected constructor.
 */
@HiltViewModel
class CommonTopAppBarViewModel @Inject constructor(
    private val currentScreenManager: CurrentScreenManager,
    private val coreLogic: CoreLogic
) : ViewModel()
