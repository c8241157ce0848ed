/*
 * Registers the channel-access screen from the new-conversation flow as a navigation destination
 * with no arguments, so its route is simply the fixed base route.
 */
package com.dorrotra.android.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.newconversation.NewConversationViewModel
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAccessOnCreateScreen

public object ChannelAccessOnCreateScreenDestination : DirectionDestination {

    override val baseRoute: String = "channel_access_on_create_screen"

    override val route: String = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // The second argument's explicit type selects the NewConversationViewModel entry, and
            // the first is found by the screen's declared parameter type. require fails at runtime
            // if either entry is missing from the container built above.
            ChannelAccessOnCreateScreen(
                dependencyContainer.require(),
                dependencyContainer.require<NewConversationViewModel>()
            )
        }
    }
}
