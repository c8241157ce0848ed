package com.dorrotra.android.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.wrapper.DestinationWrapper

/**
 * Shows a destination's content once its enter transition has ended (at once where there is
 * none), so the screen does not compose and take focus while it slides in.
 */
object WaitUntilTransitionEndsWrapper : DestinationWrapper {

    @Composable
    override fun <T> DestinationScope<T>.Wrap(screenContent: @Composable () -> Unit) {
        val transition = (this as? AnimatedDestinationScope<T>)?.transition
        var transitionEnded by remember { mutableStateOf(transition == null) }
        if (!transitionEnded && transition != null && !transition.isRunning &&
            transition.currentState == transition.targetState
        ) {
            transitionEnded = true
        }
        if (transitionEnded) screenContent()
    }
}
