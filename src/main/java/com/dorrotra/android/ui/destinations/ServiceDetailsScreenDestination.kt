/*
 * Routes to the details of a bot service, carrying the service and the conversation it was opened
 * from as two path segments. invoke serialises the service with botServiceNavType and the
 * conversation id with qualifiedIDNavType, in the order of route's placeholders. arguments gives
 * the graph the same two types for decoding. argsFrom rebuilds ServiceDetailsNavArgs from a Bundle
 * or a SavedStateHandle, and Content shows the screen with a navigator taken from the
 * destination's dependencies.
 */
package com.dorrotra.android.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.BotService
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.navtype.botServiceNavType
import com.dorrotra.android.ui.navtype.qualifiedIDNavType
import com.dorrotra.android.ui.userprofile.service.ServiceDetailsNavArgs
import com.dorrotra.android.ui.userprofile.service.ServiceDetailsScreen

/**
 * Two required arguments in the route's path: the botService and the conversationId it was opened from.
 */
object ServiceDetailsScreenDestination : TypedDestination<ServiceDetailsNavArgs> {

    override val baseRoute: String = "service_details_screen"

    /**
     * The service comes first and the conversation second. invoke appends in the same order, so
     * they must change together.
     */
    override val route: String = "$baseRoute/{botService}/{conversationId}"

    /**
     * Each key binds a placeholder to its decoder. A whole BotService value is decoded from one
     * segment.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("botService") { type = botServiceNavType },
            navArgument("conversationId") { type = qualifiedIDNavType }
        )

    /**
     * The screen is drawn inside WaitUntilTransitionEndsWrapper.
     */
    @Composable
    override fun DestinationScope<ServiceDetailsNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            ServiceDetailsScreen(navigator = dependencyContainer.require())
        }
    }

    /**
     * For service S opened from conversation C, the path is service_details_screen, then S
     * serialised by botServiceNavType, then C serialised by qualifiedIDNavType, joined by slashes.
     */
    operator fun invoke(
        botService: BotService,
        conversationId: QualifiedID
    ): Direction = Direction(
        baseRoute + "/" + botServiceNavType.serializeValue(botService) +
            "/" + qualifiedIDNavType.serializeValue(conversationId)
    )

    /**
     * Unpacks the nav args into the two-value invoke, so both entry points give the same path.
     */
    override operator fun invoke(navArgs: ServiceDetailsNavArgs): Direction =
        invoke(navArgs.botService, navArgs.conversationId)

    /**
     * botService is checked before conversationId. The first one absent throws a RuntimeException
     * naming it.
     */
    override fun argsFrom(bundle: Bundle?): ServiceDetailsNavArgs = ServiceDetailsNavArgs(
        botService = botServiceNavType.safeGet(bundle, "botService")
            ?: throw RuntimeException("'botService' argument is mandatory, but was not present!"),
        conversationId = qualifiedIDNavType.safeGet(bundle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!")
    )

    /**
     * Same keys, order and failure rule as the Bundle reader, reading from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ServiceDetailsNavArgs = ServiceDetailsNavArgs(
        botService = botServiceNavType.get(savedStateHandle, "botService")
            ?: throw RuntimeException("'botService' argument is mandatory, but was not present!"),
        conversationId = qualifiedIDNavType.get(savedStateHandle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!")
    )
}
