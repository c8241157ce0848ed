/*
 * Describes the destination for changing a channel's access. The route carries the conversation id
 * as a plain string, plus two enum values that each have their own nav type. invoke writes them in
 * path order. Both argsFrom readers read them by the same three keys into UpdateChannelAccessArgs
 * and throw when any one is missing. Content waits for the transition to end, then shows the
 * screen with only a navigator.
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
import com.dorrotra.android.ui.home.conversations.details.updatechannelaccess.ChannelAccessOnUpdateScreen
import com.dorrotra.android.ui.home.conversations.details.updatechannelaccess.UpdateChannelAccessArgs
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAccessType
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAddPermissionType
import com.dorrotra.android.ui.navtype.channelAccessTypeEnumNavType
import com.dorrotra.android.ui.navtype.channelAddPermissionTypeEnumNavType

/**
 * Three required arguments in the route's path: the channel's conversationId as a string, its access and its add permission.
 */
object ChannelAccessOnUpdateScreenDestination : TypedDestination<UpdateChannelAccessArgs> {

    /**
     * This prefix is shared by the route pattern and by every Direction built in invoke.
     */
    override val baseRoute: String = "channel_access_on_update_screen"

    /**
     * The segment order must match the order invoke writes: id, then access, then permission.
     * Swapping two would hand one value to the other's parser.
     */
    override val route: String = "$baseRoute/{conversationId}/{accessType}/{permissionType}"

    /**
     * Each name here must match a placeholder in route. The two enum nav types parse their
     * segments back into ChannelAccessType and ChannelAddPermissionType.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("conversationId") { type = DestinationsStringNavType },
            navArgument("accessType") { type = channelAccessTypeEnumNavType },
            navArgument("permissionType") { type = channelAddPermissionTypeEnumNavType }
        )

    @Composable
    override fun DestinationScope<UpdateChannelAccessArgs>.Content() {
        // The dependency container supplies the navigator; the three arguments are not passed to
        // the screen here.
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            ChannelAccessOnUpdateScreen(navigator = dependencyContainer.require())
        }
    }

    /**
     * Suppose the nav types serialize id c, access a and permission p as sc, sa and sp. The route
     * is then channel_access_on_update_screen/sc/sa/sp. The string nav type takes the argument
     * name as well as the value, while the enum types take only the value.
     */
    operator fun invoke(
        conversationId: String,
        accessType: ChannelAccessType,
        permissionType: ChannelAddPermissionType
    ): Direction = Direction(
        baseRoute + "/" + DestinationsStringNavType.serializeValue("conversationId", conversationId) +
            "/" + channelAccessTypeEnumNavType.serializeValue(accessType) +
            "/" + channelAddPermissionTypeEnumNavType.serializeValue(permissionType)
    )

    /**
     * Delegates field by field, so the typed args and the three-value call build the same route.
     */
    override operator fun invoke(navArgs: UpdateChannelAccessArgs): Direction =
        invoke(navArgs.conversationId, navArgs.accessType, navArgs.permissionType)

    /**
     * The checks run in declaration order. If several arguments are missing, the exception names
     * conversationId first, then accessType, then permissionType.
     */
    override fun argsFrom(bundle: Bundle?): UpdateChannelAccessArgs = UpdateChannelAccessArgs(
        conversationId = DestinationsStringNavType.safeGet(bundle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        accessType = channelAccessTypeEnumNavType.safeGet(bundle, "accessType")
            ?: throw RuntimeException("'accessType' argument is mandatory, but was not present!"),
        permissionType = channelAddPermissionTypeEnumNavType.safeGet(bundle, "permissionType")
            ?: throw RuntimeException("'permissionType' argument is mandatory, but was not present!")
    )

    /**
     * Mirrors the Bundle reader key for key, reading from a SavedStateHandle instead.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): UpdateChannelAccessArgs = UpdateChannelAccessArgs(
        conversationId = DestinationsStringNavType.get(savedStateHandle, "conversationId")
            ?: throw RuntimeException("'conversationId' argument is mandatory, but was not present!"),
        accessType = channelAccessTypeEnumNavType.get(savedStateHandle, "accessType")
            ?: throw RuntimeException("'accessType' argument is mandatory, but was not present!"),
        permissionType = channelAddPermissionTypeEnumNavType.get(savedStateHandle, "permissionType")
            ?: throw RuntimeException("'permissionType' argument is mandatory, but was not present!")
    )
}
