/*
 * Builds the Direction to the certificate details screen and turns the stored argument back into
 * E2eiCertificateDetailsScreenNavArgs. The whole E2EICertificateDetails value travels as one path
 * segment, written and read by e2EICertificateDetailsNavType. Its round trip therefore depends on
 * that type serializing and parsing the same form. Content builds a dependency container and
 * composes E2eiCertificateDetailsScreen inside WaitUntilTransitionEndsWrapper, passing only the
 * navigator from it.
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
import com.dorrotra.android.navigation.WaitUntilTransitionEndsWrapper
import com.dorrotra.android.ui.navtype.e2EICertificateDetailsNavType
import com.dorrotra.android.ui.settings.devices.e2ei.E2EICertificateDetails
import com.dorrotra.android.ui.settings.devices.e2ei.E2eiCertificateDetailsScreen
import com.dorrotra.android.ui.settings.devices.e2ei.E2eiCertificateDetailsScreenNavArgs

/**
 * One required argument in the route's path: the certificateDetails.
 */
object E2eiCertificateDetailsScreenDestination : TypedDestination<E2eiCertificateDetailsScreenNavArgs> {

    override val baseRoute: String = "e2ei_certificate_details_screen"

    /**
     * Whatever text the nav type produces for the details becomes this one segment, so the route
     * holds the whole value rather than an id.
     */
    override val route: String = "$baseRoute/{certificateDetails}"

    /**
     * A getter that creates a new single-entry list on each read.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("certificateDetails") { type = e2EICertificateDetailsNavType }
        )

    @Composable
    override fun DestinationScope<E2eiCertificateDetailsScreenNavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        Wrap(WaitUntilTransitionEndsWrapper) {
            // The screen gets only the navigator, not the parsed navArgs.
            E2eiCertificateDetailsScreen(navigator = dependencyContainer.require())
        }
    }

    /**
     * For details that serialize to D, this yields e2ei_certificate_details_screen/D.
     */
    operator fun invoke(
        certificateDetails: E2EICertificateDetails
    ): Direction = Direction(
        baseRoute + "/" + e2EICertificateDetailsNavType.serializeValue(certificateDetails)
    )

    override operator fun invoke(navArgs: E2eiCertificateDetailsScreenNavArgs): Direction =
        invoke(navArgs.certificateDetails)

    /**
     * A missing value throws; there is no default for the certificate details.
     */
    override fun argsFrom(bundle: Bundle?): E2eiCertificateDetailsScreenNavArgs = E2eiCertificateDetailsScreenNavArgs(
        certificateDetails = e2EICertificateDetailsNavType.safeGet(bundle, "certificateDetails")
            ?: throw RuntimeException("'certificateDetails' argument is mandatory, but was not present!")
    )

    /**
     * Same key and failure as the Bundle reader, read from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): E2eiCertificateDetailsScreenNavArgs = E2eiCertificateDetailsScreenNavArgs(
        certificateDetails = e2EICertificateDetailsNavType.get(savedStateHandle, "certificateDetails")
            ?: throw RuntimeException("'certificateDetails' argument is mandatory, but was not present!")
    )
}
