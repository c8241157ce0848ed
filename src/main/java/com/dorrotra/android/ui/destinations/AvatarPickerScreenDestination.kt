/*
 * Registers the avatar picker as a destination without arguments that reports a result: Content
 * wraps the screen in WaitUntilTransitionEndsWrapper and gives it a navigator from the dependency
 * container plus a result navigator for sending a String back to the previous destination.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.userprofile.avatarpicker.AvatarPickerScreen

public object AvatarPickerScreenDestination : DirectionDestination {

    public operator fun invoke(): Direction = this
    
    override val route: String = "avatar_picker_screen"
    
    override val baseRoute: String = "avatar_picker_screen"
    
    @Composable
    public override fun DestinationScope<Unit>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // The String type given to resultBackNavigator fixes what the picker can return, so a
            // receiving destination has to expect a String too.
            AvatarPickerScreen(
                navigator = dependenciesContainerBuilder.require(),
                resultNavigator = resultBackNavigator<String>()
            )
        }
    }
}
