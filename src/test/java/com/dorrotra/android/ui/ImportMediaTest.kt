/*
 * Drives the share-to-app path end to end. A text file written to the app's cache is handed to the
 * launched activity as a send intent, and the import screen must list both the file's name and a
 * conversation. Tapping that conversation must send exactly one message, with one stored asset, to
 * that conversation, and then open it so the file shows as a message.
 */
package com.dorrotra.android.ui

import android.content.Intent
import android.net.Uri
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.ConversationFixture.Companion.BOOK_CLUB
import com.dorrotra.android.ui.ConversationFixture.Companion.NAME
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A file another app shares with WireActivity, sent to the conversation picked on the import screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class ImportMediaTest {
    private val fixture = AppFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun aSharedFileIsSentToThePickedConversationAndOpensIt() {
        fixture.signIn()
        val shared = File(fixture.app.cacheDir, "notes.txt").apply { writeText("some notes") }
        val activity = fixture.launch(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared)))
        activity.waitForText("notes.txt")
        activity.waitForText(NAME)

        activity.click(NAME)

        waitFor("the file sent to the backend") { fixture.server.sentMessages().isNotEmpty() }
        // single() also fails the test if the file was sent more than once.
        assertEquals(BOOK_CLUB.value, fixture.server.sentMessages().single().conversationId)
        assertEquals(1, synchronized(fixture.server.state) { fixture.server.state.assets.size })
        activity.waitUntil("the conversation opened") { fixture.app.getString(R.string.import_media_content_title) !in activity.textOnScreen() }
        activity.waitForText("notes.txt") // the file message
    }
}
