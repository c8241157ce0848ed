package com.dorrotra.android.navigation

import com.ramcosta.composedestinations.spec.Direction

/**
 * Navigation as the feature modules see it: to a destination, and back.
 */
interface WireNavigator {
    fun navigate(direction: Direction, clearBackStack: Boolean = false)
    fun navigateBack()
}
