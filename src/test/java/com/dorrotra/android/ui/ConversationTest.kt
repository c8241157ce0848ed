package com.dorrotra.android.ui

import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.kalium.logic.CONVERSATION
import com.dorrotra.kalium.protobuf.decodeFromByteArray
import com.dorrotra.kalium.protobuf.otr.QualifiedNewOtrMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The conversation from WireActivity: its messages, the composer and the message menu, over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class ConversationTest {
    private val fixture = ConversationFixture()
    private val app = fixture.app

    @After
    fun stop() = fixture.stop()

    @Test
    fun aSentTextIsListedAndReachesTheBackendEncryptedForTheOtherClient() {
        fixture.message("m1", fromSelf = false, "hello there", 1_000)
        val activity = fixture.open()
        val shown = activity.shows("hello there")
        assertTrue(shown)

        activity.typeInto("messageComposerInput", "good morning")
        activity.click(app.getString(R.string.content_description_send_button))

        assertTrue(activity.shows("good morning"))
        val screen = activity.textOnScreen()
        assertTrue(screen.indexOf("good morning") < screen.indexOf("hello there")) // newest at the bottom of a reversed list
        assertTrue(waitUntil { fixture.server.sentMessages().isNotEmpty() })
        val sent = fixture.server.sentMessages().single()
        assertEquals(CONVERSATION.value, sent.conversationId)
        val recipients = QualifiedNewOtrMessage.decodeFromByteArray(sent.body).recipients.single().entries.single().clients
        assertEquals(listOf("b1"), recipients.map { it.client.client.toULong().toString(16) })
    }
}
