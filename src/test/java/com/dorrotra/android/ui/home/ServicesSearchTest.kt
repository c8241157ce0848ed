/*
 * Signs the seeded account in and goes from the new conversation menu to the services list, which
 * the stub backend fills from its service directory. It then opens the seeded service and waits
 * for its description. Waiting for Team chat first ensures home has loaded before the menu is
 * used.
 */
package com.dorrotra.android.ui.home

import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.waitForText
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The new conversation's services search over the backend stand-in's service directory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class ServicesSearchTest {
    private val fixture = AppFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun aliceFindsTheSeededServiceAndOpensItsDetails() = with(fixture.signIn()) {
        waitForText("Team chat")
        click(fixture.app.getString(R.string.label_new))
        click(fixture.app.getString(R.string.label_add_member_services))
        waitForText("Weather Service")
        click("Weather Service")
        waitForText("Tells the weather of a city when asked.")
    }
}
