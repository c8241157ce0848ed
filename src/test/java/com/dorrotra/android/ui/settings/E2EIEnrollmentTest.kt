/*
 * Runs certificate enrollment from the debug settings against an AcmeServer started when the test
 * instance is built. It checks that the certificate the server recorded for this client is the one
 * the app shows, both on the enrollment page and on the device's details in device management. The
 * client id read from the fixture ties together the server's record, the device entry label and
 * the assertions.
 */
package com.dorrotra.android.ui.settings

import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.textOnScreen
import com.dorrotra.android.ui.waitForText
import com.dorrotra.stubs.acme.AcmeServer
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * End-to-end identity from the debug page, over the ACME stand-in on the port BuildConfig names
 * (run under the ports' lock): the enrollment ends with the certificate the authority issued, which
 * this device's page in the devices then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class E2EIEnrollmentTest {
    /**
     * The server is started in the field initializer, before the fixture, so it is already
     * listening when the test body runs; stop shuts it down first.
     */
    private val acme = AcmeServer().apply { start(ACME_PORT) }
    private val fixture = AppFixture()

    @After
    fun stop() {
        acme.stop()
        fixture.stop()
    }

    @Test
    fun enrollmentEndsWithACertificate() {
        val activity = fixture.openHomeSection()
        // single throws unless the account has exactly one client, so this id is the app's own
        // device.
        val client = fixture.alice { clientsOf(it.key).single().id }
        activity.click(app.getString(R.string.label_debug_title))
        activity.click(app.getString(R.string.debug_settings_e2ei_enrollment_title))

        activity.click(app.getString(R.string.get_e2ei_certificate_button))
        activity.waitForText(app.getString(R.string.e2ei_certificat_status_valid))

        // acme.issued maps a client id to certificate text, and getValue throws if none was issued
        // for this client. The text is parsed as X.509 to read its serial and subject.
        val issued = CertificateFactory.getInstance("X.509").generateCertificate(acme.issued.getValue(client).byteInputStream()) as X509Certificate
        // The serial is written in hex by BigInteger.toString(16) and must appear somewhere on
        // screen.
        assertTrue(issued.serialNumber.toString(16) in activity.textOnScreen())
        assertTrue(issued.subjectX500Principal.name.contains("Alice Adams"))

        // Two back presses lead to the screen where the device management entry is clicked.
        activity.click(app.getString(R.string.content_description_back_button))
        activity.click(app.getString(R.string.content_description_back_button))
        activity.click(app.getString(R.string.settings_manage_devices_label))
        // The device entry is found by the label formatted with the client id.
        activity.click(app.getString(R.string.remove_device_id_label, client))
        activity.waitForText(app.getString(R.string.e2ei_certificat_status_valid))
        activity.click(app.getString(R.string.show_e2ei_certificate_details_button))
        activity.waitForText(app.getString(R.string.e2ei_certificate_details_screen_title))
        assertTrue(issued.serialNumber.toString(16) in activity.textOnScreen())
        // The details screen must show the full certificate text, not only its serial.
        assertTrue(acme.issued.getValue(client) in activity.textOnScreen())
    }

    private companion object {
        const val ACME_PORT = 8091
    }
}
