/*
 * Builds the Direction to the account creation email step and turns the stored arguments back into
 * CreateAccountNavArgs. The flow type travels as a path segment through
 * createAccountFlowTypeEnumNavType. An optional ServerConfig.Links travels as a query value
 * through linksNavType. Content composes CreateAccountEmailScreen inside
 * WaitUntilTransitionEndsWrapper, passing both the navigator from the dependency container and the
 * parsed navArgs. Members are declared readers first, route data last; their order in the object
 * has no effect on behaviour.
 */
package com.dorrotra.android.ui.destinations

import com.ramcosta.composedestinations.navigation.require
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.wrapper.Wrap
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.authentication.create.common.CreateAccountFlowType
import com.dorrotra.android.ui.authentication.create.common.CreateAccountNavArgs
import com.dorrotra.android.ui.authentication.create.email.CreateAccountEmailScreen
import com.dorrotra.android.ui.navtype.createAccountFlowTypeEnumNavType
import com.dorrotra.android.ui.navtype.linksNavType
import com.dorrotra.kalium.logic.configuration.server.ServerConfig

public object CreateAccountEmailScreenDestination : TypedDestination<CreateAccountNavArgs> {

    /**
     * flowType is required, customServerConfig an optional query parameter. The keys must match the
     * route, the arguments and invoke.
     */
    override fun argsFrom(bundle: Bundle?): CreateAccountNavArgs = CreateAccountNavArgs(
        flowType = createAccountFlowTypeEnumNavType.safeGet(bundle, "flowType") ?: throw RuntimeException("'flowType' argument is mandatory, but was not present!"),
        customServerConfig = linksNavType.safeGet(bundle, "customServerConfig")
    )

    /**
     * Mirrors the Bundle reader with the same keys, nav types and failure on a missing flowType,
     * but reads from a SavedStateHandle; the two must change together.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CreateAccountNavArgs = CreateAccountNavArgs(
        flowType = createAccountFlowTypeEnumNavType.get(savedStateHandle, "flowType") ?: throw RuntimeException("'flowType' argument is mandatory, but was not present!"),
        customServerConfig = linksNavType.get(savedStateHandle, "customServerConfig")
    )

    override val baseRoute: String = "create_account_email_screen"

    /**
     * A getter, so each read builds a new list. flowType has no default and must come from the
     * path. customServerConfig is nullable with a null default, so a route without it still
     * matches.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("flowType") { type = createAccountFlowTypeEnumNavType },
        navArgument("customServerConfig") {
            type = linksNavType
            nullable = true
            defaultValue = null
        }
    )

    override val route: String = "$baseRoute/{flowType}?customServerConfig={customServerConfig}"

    @Composable
    override fun DestinationScope<CreateAccountNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // Unlike destinations that pass only a navigator, this one also hands the screen
            // navArgs, the CreateAccountNavArgs parsed for this scope.
            CreateAccountEmailScreen(navigator = dependencyContainer.require(), navArgs = navArgs)
        }
    }

    /**
     * The template always adds the query part, so a null config is written as linksNavType's
     * serialized form of null. For example, invoke(flow) gives
     * create_account_email_screen/<serialized flow>?customServerConfig=<serialized null>.
     */
    public operator fun invoke(
        flowType: CreateAccountFlowType,
        customServerConfig: ServerConfig.Links? = null,
    ): Direction = Direction(
        "$baseRoute/${createAccountFlowTypeEnumNavType.serializeValue(flowType)}?customServerConfig=${linksNavType.serializeValue(customServerConfig)}"
    )

    override operator fun invoke(navArgs: CreateAccountNavArgs): Direction = invoke(navArgs.flowType, navArgs.customServerConfig)
}
