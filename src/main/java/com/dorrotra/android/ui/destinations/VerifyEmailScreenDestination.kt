/*
 * Routes to the screen that verifies a new email address, carrying that address as the only path
 * segment. invoke serialises the address with the library's string type. arguments tells the graph
 * to decode it with the same type. argsFrom rebuilds VerifyEmailNavArgs from a Bundle or a
 * SavedStateHandle, and Content draws the screen with a navigator from the destination's
 * dependencies.
 */
package com.dorrotra.android.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.home.settings.account.email.verifyEmail.VerifyEmailNavArgs
import com.dorrotra.android.ui.home.settings.account.email.verifyEmail.VerifyEmailScreen

/**
 * Has one required argument, newEmail, in the route's path. Its key must stay identical in route,
 * arguments, invoke and both argsFrom readers.
 */
object VerifyEmailScreenDestination : TypedDestination<VerifyEmailNavArgs> {

    override val baseRoute: String = "verify_email_screen"

    /**
     * The address travels in the path, so every Direction to this screen must supply one.
     */
    override val route: String = "$baseRoute/{newEmail}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("newEmail") {
                // The plain string type from the navigation library decodes the segment.
                type = DestinationsStringNavType
            }
        )

    /**
     * The screen is drawn inside WaitUntilTransitionEndsWrapper, and the navigator is looked up by
     * type.
     */
    @Composable
    override fun DestinationScope<VerifyEmailNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            VerifyEmailScreen(navigator = dependencyContainer.require())
        }
    }

    /**
     * The serializer takes the argument name, "newEmail", alongside the value. For address a, the
     * path is verify_email_screen, a slash, then a as serialised.
     */
    operator fun invoke(
        newEmail: String
    ): Direction = Direction(baseRoute + "/" + DestinationsStringNavType.serializeValue("newEmail", newEmail))

    /**
     * Delegates to the address-only invoke, so both entry points give the same path.
     */
    override operator fun invoke(navArgs: VerifyEmailNavArgs): Direction = invoke(navArgs.newEmail)

    /**
     * An absent address throws a RuntimeException instead of yielding args without one.
     */
    override fun argsFrom(bundle: Bundle?): VerifyEmailNavArgs = VerifyEmailNavArgs(
        newEmail = DestinationsStringNavType.safeGet(bundle, "newEmail")
            ?: throw RuntimeException("'newEmail' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): VerifyEmailNavArgs = VerifyEmailNavArgs(
        newEmail = DestinationsStringNavType.get(savedStateHandle, "newEmail")
            ?: throw RuntimeException("'newEmail' argument is mandatory, but was not present!")
    )
}
