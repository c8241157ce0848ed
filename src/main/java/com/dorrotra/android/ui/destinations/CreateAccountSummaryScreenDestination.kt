/*
 * Builds the Direction to the account creation summary step and turns the stored argument back
 * into CreateAccountSummaryNavArgs. Its single value, a CreateAccountFlowType, is written and read
 * as a path segment by createAccountFlowTypeEnumNavType. Content builds the dependency container
 * and composes CreateAccountSummaryScreen inside WaitUntilTransitionEndsWrapper. The screen
 * receives a navigator required from that container along with the parsed navArgs.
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
import com.dorrotra.android.ui.authentication.create.summary.CreateAccountSummaryNavArgs
import com.dorrotra.android.ui.authentication.create.summary.CreateAccountSummaryScreen
import com.dorrotra.android.ui.navtype.createAccountFlowTypeEnumNavType

public object CreateAccountSummaryScreenDestination : TypedDestination<CreateAccountSummaryNavArgs> {

    /** flowType is the one argument, a path segment; the key must match the route and invoke. */
    override fun argsFrom(bundle: Bundle?): CreateAccountSummaryNavArgs = CreateAccountSummaryNavArgs(
        flowType = createAccountFlowTypeEnumNavType.safeGet(bundle, "flowType") ?: throw RuntimeException("'flowType' argument is mandatory, but was not present!")
    )

    /**
     * Same key and nav type as the Bundle reader above; a missing flowType ends in the same
     * RuntimeException.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CreateAccountSummaryNavArgs = CreateAccountSummaryNavArgs(
        flowType = createAccountFlowTypeEnumNavType.get(savedStateHandle, "flowType") ?: throw RuntimeException("'flowType' argument is mandatory, but was not present!")
    )

    override val baseRoute: String = "create_account_summary_screen"

    /**
     * A getter that builds a one-entry list on each read. The entry has no default or nullability,
     * so the route cannot match without the segment.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(navArgument("flowType") { type = createAccountFlowTypeEnumNavType })

    override val route: String = "$baseRoute/{flowType}"

    @Composable
    override fun DestinationScope<CreateAccountSummaryNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // navArgs is the scope's parsed CreateAccountSummaryNavArgs, handed to the screen
            // directly.
            CreateAccountSummaryScreen(navigator = dependencyContainer.require(), navArgs = navArgs)
        }
    }

    /**
     * For a flow type that serializes to F, this yields create_account_summary_screen/F, which
     * matches the route pattern below baseRoute.
     */
    public operator fun invoke(flowType: CreateAccountFlowType): Direction =
        Direction("$baseRoute/${createAccountFlowTypeEnumNavType.serializeValue(flowType)}")

    override operator fun invoke(navArgs: CreateAccountSummaryNavArgs): Direction = invoke(navArgs.flowType)
}
