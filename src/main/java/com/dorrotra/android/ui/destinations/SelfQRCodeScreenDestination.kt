/*
 * Routes to the screen that shows the user's own QR code, passing the handle as the only path
 * segment. invoke serialises the handle with the library's string type. arguments tells the graph
 * to decode it with the same type. argsFrom rebuilds SelfQrCodeNavArgs from a Bundle or a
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
import com.dorrotra.android.ui.userprofile.qr.SelfQRCodeScreen
import com.dorrotra.android.ui.userprofile.qr.SelfQrCodeNavArgs

/**
 * One required argument in the route's path: the own handle.
 */
object SelfQRCodeScreenDestination : TypedDestination<SelfQrCodeNavArgs> {

    override val baseRoute: String = "self_q_r_code_screen"

    /**
     * The {handle} placeholder is the only segment after the prefix. Its name is the key every
     * reader and writer uses.
     */
    override val route: String = "$baseRoute/{handle}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("handle") { type = DestinationsStringNavType }
        )

    /**
     * The screen is drawn inside WaitUntilTransitionEndsWrapper.
     */
    @Composable
    override fun DestinationScope<SelfQrCodeNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            SelfQRCodeScreen(navigator = dependencyContainer.require())
        }
    }

    /**
     * The string serializer takes the argument name as well as the value, here "handle", the same
     * as the placeholder. For handle h, the path is the prefix, a slash, then h as serialised.
     */
    operator fun invoke(
        handle: String
    ): Direction = Direction(
        baseRoute + "/" + DestinationsStringNavType.serializeValue("handle", handle)
    )

    override operator fun invoke(navArgs: SelfQrCodeNavArgs): Direction =
        invoke(navArgs.handle)

    /**
     * A missing handle throws a RuntimeException. The SavedStateHandle reader below keeps the same
     * key and the same rule.
     */
    override fun argsFrom(bundle: Bundle?): SelfQrCodeNavArgs = SelfQrCodeNavArgs(
        handle = DestinationsStringNavType.safeGet(bundle, "handle")
            ?: throw RuntimeException("'handle' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): SelfQrCodeNavArgs = SelfQrCodeNavArgs(
        handle = DestinationsStringNavType.get(savedStateHandle, "handle")
            ?: throw RuntimeException("'handle' argument is mandatory, but was not present!")
    )
}
