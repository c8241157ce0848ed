/*
 * Registers the self user profile screen as a destination with no arguments, shown with the pop-up
 * animation style. Its content pulls the Navigator and LoginTypeSelector from the built dependency
 * container. It also sets up a recipient for the String result of the avatar picker, then passes
 * all three to SelfUserProfileScreen inside the transition wrapper.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.navigation.style.PopUpNavigationAnimation
import com.dorrotra.android.ui.userprofile.self.SelfUserProfileScreen

public object SelfUserProfileScreenDestination : DirectionDestination {
    public override val baseRoute: String = "self_user_profile_screen"

    public override val route: String = baseRoute

    /**
     * Replaces the default destination style, so entering and leaving this screen use the pop-up
     * animation instead of the default one.
     */
    public override val style: DestinationStyle = PopUpNavigationAnimation

    public operator fun invoke(): Direction = this

    @Composable
    public override fun DestinationScope<Unit>.Content() {
        val container = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            val navigator: Navigator = container.require<Navigator>()
            val loginTypeSelector: LoginTypeSelector = container.require<LoginTypeSelector>()
            // Receives the String result that AvatarPickerScreenDestination sends back when it
            // returns to this screen. The screen can then handle that result without holding the
            // picker destination itself.
            val avatarPickerScreenResultRecipient: ResultRecipient<AvatarPickerScreenDestination, String>
                    = resultRecipient<AvatarPickerScreenDestination, String>()
            SelfUserProfileScreen(
                navigator = navigator,
                loginTypeSelector = loginTypeSelector,
                avatarPickerScreenResultRecipient =
                        avatarPickerScreenResultRecipient
            )
        }
    }
}
