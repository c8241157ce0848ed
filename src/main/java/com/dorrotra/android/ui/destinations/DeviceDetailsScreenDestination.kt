/*
 * Builds the Direction to a device details screen and turns the stored arguments back into
 * DeviceDetailsNavArgs. invoke writes the user id and client id as two path segments, through
 * qualifiedIDNavType and plainIdNavType. It adds isSelfClient as a query value through
 * DestinationsBooleanNavType. The readers throw when either id is absent but fall back to false
 * for the flag. Content composes DeviceDetailsScreen inside WaitUntilTransitionEndsWrapper with a
 * navigator taken from the dependency container.
 */
package com.dorrotra.android.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.navtype.plainIdNavType
import com.dorrotra.android.ui.navtype.qualifiedIDNavType
import com.dorrotra.android.ui.settings.devices.DeviceDetailsNavArgs
import com.dorrotra.android.ui.settings.devices.DeviceDetailsScreen

/**
 * Has two required arguments, userId and clientId, in the route's path, and an optional one,
 * isSelfClient, in its query. Their keys must stay identical in route, arguments, invoke and both
 * argsFrom readers.
 */
object DeviceDetailsScreenDestination : TypedDestination<DeviceDetailsNavArgs> {

    override val baseRoute: String = "device_details_screen"

    /**
     * Segment order matters: the first segment is parsed as userId and the second as clientId, so
     * swapping them in invoke would give each reader the other's text.
     */
    override val route: String = "$baseRoute/{userId}/{clientId}?isSelfClient={isSelfClient}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("userId") {
                type = qualifiedIDNavType
            },
            navArgument("clientId") {
                // ClientId uses its own nav type, distinct from the qualified one used for userId.
                type = plainIdNavType
            },
            navArgument("isSelfClient") {
                // Unlike the nullable string and links query arguments of other destinations, this
                // one has a non-null default of false. A route without the query part therefore
                // reads as not a self client.
                type = DestinationsBooleanNavType
                defaultValue = false
            }
        )

    @Composable
    override fun DestinationScope<DeviceDetailsNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            DeviceDetailsScreen(navigator = dependencyContainer.require())
        }
    }

    /**
     * The query part is always written. For example, invoke(user, client) gives
     * device_details_screen/<serialized user>/<serialized client>?isSelfClient=<serialized false>.
     */
    operator fun invoke(
        userId: QualifiedID,
        clientId: ClientId,
        isSelfClient: Boolean = false
    ): Direction = Direction(
        baseRoute + "/" + qualifiedIDNavType.serializeValue(userId) + "/" + plainIdNavType.serializeValue(clientId) +
            "?isSelfClient=" + DestinationsBooleanNavType.serializeValue(isSelfClient)
    )

    override operator fun invoke(navArgs: DeviceDetailsNavArgs): Direction = invoke(navArgs.userId, navArgs.clientId, navArgs.isSelfClient)

    /**
     * The two ids throw when absent, while a missing flag falls back to false, matching the
     * default in arguments and in invoke.
     */
    override fun argsFrom(bundle: Bundle?): DeviceDetailsNavArgs = DeviceDetailsNavArgs(
        userId = qualifiedIDNavType.safeGet(bundle, "userId")
            ?: throw RuntimeException("'userId' argument is mandatory, but was not present!"),
        clientId = plainIdNavType.safeGet(bundle, "clientId")
            ?: throw RuntimeException("'clientId' argument is mandatory, but was not present!"),
        isSelfClient = DestinationsBooleanNavType.safeGet(bundle, "isSelfClient") ?: false
    )

    /**
     * Same keys and fallbacks as the Bundle reader, read from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): DeviceDetailsNavArgs = DeviceDetailsNavArgs(
        userId = qualifiedIDNavType.get(savedStateHandle, "userId")
            ?: throw RuntimeException("'userId' argument is mandatory, but was not present!"),
        clientId = plainIdNavType.get(savedStateHandle, "clientId")
            ?: throw RuntimeException("'clientId' argument is mandatory, but was not present!"),
        isSelfClient = DestinationsBooleanNavType.get(savedStateHandle, "isSelfClient") ?: false
    )
}
