/*
 * Registers the end-to-end identity enrollment screen as an argument-free destination that uses
 * the PopUpNavigationAnimation style. Its Content builds a dependency container, then renders the
 * screen inside WaitUntilTransitionEndsWrapper, taking the navigator and the login type selector
 * from that container.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.navigation.style.PopUpNavigationAnimation
import com.dorrotra.android.ui.e2eiEnrollment.E2EIEnrollmentScreen

public object E2EIEnrollmentScreenDestination : DirectionDestination {
    override val baseRoute: String = "e2_e_i_enrollment_screen"

    /**
     * There are no arguments, so the route is just the base route.
     */
    override val route: String = baseRoute

    override val style: DestinationStyle = PopUpNavigationAnimation

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            E2EIEnrollmentScreen(
                navigator = dependencyContainer.require(),
                loginTypeSelector = dependencyContainer.require(),
            )
        }
    }

    /**
     * Lets callers write E2EIEnrollmentScreenDestination() to get a Direction to navigate to.
     */
    public operator fun invoke(): Direction = this
}
