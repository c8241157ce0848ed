/*
 * Opens another user's profile from a route that carries that user's qualified id. invoke
 * serialises the id into the path after baseRoute. The graph decodes it with qualifiedIDNavType,
 * as declared in arguments. argsFrom rebuilds OtherUserProfileNavArgs from a Bundle or a
 * SavedStateHandle. Content draws the screen with a navigator from the destination's dependencies
 * and a result navigator, so the profile screen can hand a result back to the destination that
 * opened it.
 */
package com.dorrotra.android.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.userprofile.other.OtherUserProfileNavArgs
import com.dorrotra.android.ui.userprofile.other.OtherUserProfileScreen
import com.dorrotra.android.ui.navtype.qualifiedIDNavType

/**
 * Has one required argument, userId, in the route's path. Its key must stay identical in route,
 * arguments, invoke and both argsFrom readers.
 */
object OtherUserProfileScreenDestination : TypedDestination<OtherUserProfileNavArgs> {

    /**
     * Prefix shared by route and by the path built in invoke.
     */
    override val baseRoute: String = "other_user_profile_screen"

    override val route: String = "$baseRoute/{userId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("userId") {
                // Decodes the single path segment back into a QualifiedID.
                type = qualifiedIDNavType
            }
        )

    /**
     * The screen is drawn inside WaitUntilTransitionEndsWrapper.
     */
    @Composable
    override fun DestinationScope<OtherUserProfileNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            OtherUserProfileScreen(
                navigator = dependencyContainer.require(),
                resultNavigator = resultBackNavigator(),
            )
        }
    }

    /**
     * For user U, the path is other_user_profile_screen, a slash, then U as serialised by
     * qualifiedIDNavType.
     */
    operator fun invoke(
        userId: QualifiedID
    ): Direction = Direction(baseRoute + "/" + qualifiedIDNavType.serializeValue(userId))

    /**
     * Delegates to the id-only invoke, so both entry points build the same path.
     */
    override operator fun invoke(navArgs: OtherUserProfileNavArgs): Direction = invoke(navArgs.userId)

    /**
     * A missing userId fails with a RuntimeException rather than producing args without a user.
     */
    override fun argsFrom(bundle: Bundle?): OtherUserProfileNavArgs = OtherUserProfileNavArgs(
        userId = qualifiedIDNavType.safeGet(bundle, "userId")
            ?: throw RuntimeException("'userId' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): OtherUserProfileNavArgs = OtherUserProfileNavArgs(
        userId = qualifiedIDNavType.get(savedStateHandle, "userId")
            ?: throw RuntimeException("'userId' argument is mandatory, but was not present!")
    )
}
