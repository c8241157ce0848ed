/*
 * Checks how failures map to text for the user. uiText gives a string resource, and
 * dialogErrorStrings resolves a title and message pair against the real resources. The no-network
 * and server-miscommunication failures each get their own pair, and an unknown core failure gets
 * the unknown-error pair.
 */
package com.dorrotra.android.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorrotra.android.R
import com.dorrotra.android.util.ui.UIText
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.NetworkFailure
import com.dorrotra.kalium.network.exceptions.KaliumException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs under Robolectric so that an application context and its resources exist for getString.
 */
@RunWith(RobolectricTestRunner::class)
class CoreFailureUtilTest {
    /**
     * These are the resources of the Robolectric application, so the compared values are resolved
     * texts, not ids.
     */
    private val resources = ApplicationProvider.getApplicationContext<Context>().resources

    /**
     * Builds the expected DialogErrorStrings from two resource ids, resolved through the same
     * resources the code under test receives.
     */
    private fun strings(title: Int, message: Int) = DialogErrorStrings(resources.getString(title), resources.getString(message))

    @Test
    fun networkFailuresGetTheirOwnTextsAndEverythingElseTheUnknownOne() {
        val noNetwork = NetworkFailure.NoNetworkConnection(null)
        // The wrapped GenericError has no cause; the test expects the failure type alone to pick
        // the text.
        val server = NetworkFailure.ServerMiscommunication(KaliumException.GenericError(null))
        val other = CoreFailure.Unknown(null)

        assertEquals(UIText.StringResource(R.string.error_no_network_message), noNetwork.uiText())
        assertEquals(UIText.StringResource(R.string.error_server_miscommunication_message), server.uiText())
        assertEquals(UIText.StringResource(R.string.error_unknown_message), other.uiText())

        assertEquals(strings(R.string.error_no_network_title, R.string.error_no_network_message), noNetwork.dialogErrorStrings(resources))
        assertEquals(strings(R.string.error_server_miscommunication_title, R.string.error_server_miscommunication_message), server.dialogErrorStrings(resources))
        assertEquals(strings(R.string.error_unknown_title, R.string.error_unknown_message), other.dialogErrorStrings(resources))
    }
}
