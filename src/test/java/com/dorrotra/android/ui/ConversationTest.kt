/*
 * Exercises one open conversation through WireActivity. Each test calls ConversationFixture.open,
 * whose block writes messages, files or database rows into alice's account before Book club is
 * tapped. The test then drives the screen by clicks, long clicks and typing. It checks the
 * screen's text, the messages and assets the server recorded, or the intents the app started. The
 * private helpers cover the recurring steps: the message menu, sending from the composer, a text's
 * vertical position, waiting for a started activity and waiting for a sent message. The fixture is
 * stopped after each test.
 */
package com.dorrotra.android.ui

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.ConversationFixture.Companion.ALICE_NAME
import com.dorrotra.android.ui.ConversationFixture.Companion.BOB_ID
import com.dorrotra.android.ui.ConversationFixture.Companion.BOB_NAME
import com.dorrotra.android.ui.ConversationFixture.Companion.BOOK_CLUB
import com.dorrotra.kalium.logic.openProteusSession
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.protobuf.decodeFromByteArray
import com.dorrotra.kalium.protobuf.otr.QualifiedNewOtrMessage
import com.dorrotra.stubs.translation.TranslationServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** The conversation from WireActivity: its messages, the composer and the message menu, over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class ConversationTest {
    /**
     * Created anew for each test method, because JUnit 4 makes a new instance of the class for
     * each one, so no server state or sign-in carries over between tests.
     */
    private val fixture = ConversationFixture()
    private val app = fixture.app
    private fun string(id: Int) = app.getString(id)

    @After
    fun stop() = fixture.stop()

    /** Opens the menu of the message that shows [text] and picks [option]. */
    private fun WireActivity.menu(text: String, option: Int) {
        longClick(text)
        click(string(option))
    }

    /**
     * Finds the first node whose text semantics include exactly [text] and returns the top edge of
     * its bounds in the root, so a larger value means lower on the screen. first throws if no node
     * matches.
     */
    private fun WireActivity.top(text: String) =
        nodesOnScreen().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot.top

    /** The next activity the app starts (from a background thread, so it is waited for). */
    private fun startedActivity(): Intent {
        var started: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns from its queue. This
        // wait therefore returns each started activity once, and a second call returns the next
        // one, as the share and open test relies on.
        waitFor("an activity started") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /**
     * This only waits for at least one message; the tests that need exactly one check that with
     * single.
     */
    private fun sentToTheBackend() = waitFor("a message sent to the backend") { fixture.server.sentMessages().isNotEmpty() }

    private fun assertOwnImageListedAndSent(activity: WireActivity) {
        activity.waitForText(ALICE_NAME)
        activity.waitForDescription(string(R.string.content_description_image_message))
        sentToTheBackend()
        // Exactly one asset on the server, so the image was uploaded once and no other file was
        // sent with it.
        assertEquals(1, synchronized(fixture.server.state) { fixture.server.state.assets.size }) // the image uploaded
    }

    /** A small PNG image. */
    private fun png(): ByteArray =
        ByteArrayOutputStream().also { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    private fun WireActivity.send(text: String) {
        typeInto("messageComposerInput", text)
        click(string(R.string.content_description_send_button))
    }

    @Test
    fun aSentTextIsListedAndReachesTheBackendEncryptedForTheOtherClient() {
        val activity = fixture.open {
            message("m1", fromSelf = false, "hello there", 1_000)
            // the SDK fetches no other user's clients: Bob's client b1 is put in Alice's account as known
            session.userDatabase.clientsQueries.insertClient(BOB_ID.toDao(), "b1", null, null, true, null, null, null, null, null, false)
            // openProteusSession is a suspend function, so it is run blocking inside the
            // non-suspending setup block.
            runBlocking { openProteusSession(session, BOB_ID, "b1") }
        }
        activity.waitForText("hello there")
        val screen = activity.textOnScreen()
        // In textOnScreen the back button's description comes right before the top bar's title, so
        // the next entry must be the conversation's name.
        assertEquals(ConversationFixture.NAME, screen[screen.indexOf(string(R.string.content_description_back_button)) + 1]) // the top bar's title

        activity.send("good morning")

        activity.waitForText("good morning")
        assertTrue(activity.top("good morning") > activity.top("hello there")) // newest at the bottom
        sentToTheBackend()
        val sent = fixture.server.sentMessages().single()
        assertEquals(BOOK_CLUB.value, sent.conversationId)
        // The body is decoded as a QualifiedNewOtrMessage protobuf. Each single call asserts one
        // domain, one user in it and then its clients, so the message is encrypted for Bob alone.
        val recipients = QualifiedNewOtrMessage.decodeFromByteArray(sent.body).recipients.single().entries.single().clients
        // Client ids are numbers on the wire, so each is printed in hex to compare with the "b1"
        // inserted above; 0xb1 is 177, which prints back as "b1".
        assertEquals(listOf("b1"), recipients.map { it.client.client.toULong().toString(16) })
    }

    @Test
    fun copyPutsTheTextOnTheClipboard() {
        val activity = fixture.open { message("m1", fromSelf = false, "copy me", 1_000) }

        activity.menu("copy me", R.string.label_copy)

        assertEquals("copy me", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun deleteRemovesAMessageForMeAndMarksOwnOnesDeletedForEveryone() {
        val activity = fixture.open {
            message("m1", fromSelf = false, "from bob", 1_000)
            message("m2", fromSelf = true, "from me", 2_000)
        }

        activity.menu("from bob", R.string.label_delete)
        assertFalse(string(R.string.label_delete_for_everyone) in activity.textOnScreen()) // not one's own
        activity.click(string(R.string.label_delete_for_me))
        // Delete for me removes the message from the list rather than leaving a placeholder.
        activity.waitUntil("\"from bob\" gone") { "from bob" !in activity.textOnScreen() }

        activity.menu("from me", R.string.label_delete)
        activity.click(string(R.string.label_delete_for_everyone))
        // Deleting one's own message for everyone leaves the deleted-message text in its place and
        // removes the original text.
        activity.waitForText(string(R.string.deleted_message_text))
        assertFalse("from me" in activity.textOnScreen())
    }

    @Test
    fun editChangesOwnTextAndIsNotOfferedOnOthers() {
        val activity = fixture.open {
            message("m1", fromSelf = false, "from bob", 1_000)
            message("m2", fromSelf = true, "helo", 2_000)
        }

        activity.menu("helo", R.string.label_edit)
        assertEquals(2, activity.textOnScreen().count { it == "helo" }) // in the list and in the composer
        activity.send("hello")

        activity.waitForText("hello")
        // The edited text replaces the old one in place and carries the edited label.
        assertTrue(string(R.string.label_message_status_edited) in activity.textOnScreen())
        sentToTheBackend()
        activity.longClick("from bob")
        // The menu of a message from someone else has no Edit entry.
        assertFalse(string(R.string.label_edit) in activity.textOnScreen())
    }

    @Test
    fun aReplyShowsTheQuotedMessage() {
        val activity = fixture.open { message("m1", fromSelf = false, "lunch?", 1_000) }

        activity.menu("lunch?", R.string.notification_reply)
        activity.send("yes")

        activity.waitForText("yes")
        val screen = activity.textOnScreen()
        // The first occurrence of Alice's name is the reply's sender, because the only earlier
        // message is Bob's. In order, the next entries are the quoted author, the quoted text and
        // the reply's own text.
        val reply = screen.indexOf(ALICE_NAME)
        assertEquals(listOf(ALICE_NAME, BOB_NAME, "lunch?", "yes"), screen.subList(reply, reply + 4)) // the quote above the reply's text
    }

    @Test
    fun aReactionShowsItsPill() {
        val activity = fixture.open { message("m1", fromSelf = false, "nice", 1_000) }

        activity.longClick("nice")
        // Tapping a reaction in the message menu sends it, and the pill shows that emoji followed
        // by a count of 1.
        activity.click("\uD83D\uDC4D")

        activity.waitForText("\uD83D\uDC4D 1")
        sentToTheBackend()
    }

    @Test
    fun detailsListTheReactionAndTheReadReceipt() {
        val activity = fixture.open {
            message("m1", fromSelf = true, "did you read it", 1_000)
            session.userDatabase.run {
                reactionsQueries.insertReaction("m1", BOOK_CLUB.toDao(), BOB_ID.toDao(), "\uD83D\uDE02", "2024-01-01T00:00:00Z")
                // The receipt row identifies the conversation and user as "value@domain" strings,
                // while the reaction row takes DAO ids.
                receiptsQueries.insertReceipt("m1", "${BOOK_CLUB.value}@${BOOK_CLUB.domain}", "${BOB_ID.value}@${BOB_ID.domain}", "READ", "2024-01-01T00:00:00Z")
            }
        }

        activity.menu("did you read it", R.string.label_message_details)
        activity.waitForText("\uD83D\uDE02 1")
        assertTrue(BOB_NAME in activity.textOnScreen())

        // Reactions are shown on the first tab; Bob's read receipt is on the second.
        activity.click(string(R.string.message_details_read_receipts_tab))
        activity.waitForText(BOB_NAME)
    }

    @Test
    fun aSavedMessageIsListedInSavedMessages() {
        val activity = fixture.open {
            message("m1", fromSelf = false, "keep this", 1_000)
            message("m2", fromSelf = false, "not this", 2_000)
        }

        activity.menu("keep this", R.string.label_save_message)
        // The saved notice must show before the saved messages tab is opened, so the save has
        // finished.
        activity.waitForText(string(R.string.label_message_saved))
        activity.click(string(R.string.user_profile_saved_messages_tab))

        activity.waitForText("keep this")
        assertFalse("not this" in activity.textOnScreen())
    }

    @Test
    fun aSavedMessageOlderThanTheLoadedPageIsListedInSavedMessages() {
        val activity = fixture.open {
            message("m0", fromSelf = false, "keep this", 1_000)
            (1..50).forEach { message("m$it", fromSelf = false, "chat $it", 1_000L + it) }
            runBlocking { session.messages.saveMessage(BOOK_CLUB, "m0") }
        }

        activity.click(string(R.string.user_profile_saved_messages_tab))

        // The saved list must find m0 even though the conversation never loaded it.
        activity.waitForText("keep this")
    }

    @Test
    fun translateShowsTheServicesAnswerUnderTheText() {
        // The translation server listens on the port of the app's configured translate URL, so the
        // app's requests reach it. It is stopped in finally, so a failing test does not leave it
        // running for later tests.
        val translation = TranslationServer().apply { start(URI(com.dorrotra.android.BuildConfig.TRANSLATE_BASE_URL).port) }
        try {
            val activity = fixture.open { message("t1", fromSelf = false, "good morning friend", 1_000) }

            activity.menu("good morning friend", R.string.label_translate)

            // The text this local server answers with for the message, shown under the original.
            activity.waitForText("buen día amigo")
        } finally {
            translation.stop()
        }
    }

    @Test
    fun shareAndOpenHandTheFileToOtherApps() {
        val activity = fixture.open { file("notes.txt", "text/plain", "some notes".toByteArray()) }

        activity.menu("notes.txt", R.string.label_share)
        // Share starts a chooser whose EXTRA_INTENT is the actual send intent carrying the file's
        // MIME type.
        val chooser = startedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)

        activity.menu("notes.txt", R.string.label_open)
        val open = startedActivity()
        assertEquals(Intent.ACTION_VIEW, open.action)
        // Open must view the very Uri that share put in EXTRA_STREAM.
        assertEquals(share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java), open.data)
    }

    @Test
    fun downloadFetchesTheUploadedFileDecryptsItAndWritesItToTheDownloads() {
        val activity = fixture.open {
            file("notes.txt", "text/plain", "some notes".toByteArray())
            // The only asset row's local file is deleted, so the download must fetch the upload
            // from the server and decrypt it.
            File(session.userDatabase.assetsQueries.getAssets().executeAsList().single().data_path).delete() // only the backend keeps it
        }
        val uploaded = synchronized(fixture.server.state) { fixture.server.state.assets.values.single() }
        assertFalse("some notes" in uploaded.decodeToString()) // encrypted

        activity.menu("notes.txt", R.string.label_download)

        activity.waitForText(string(R.string.label_file_saved_to_device))
        // The file must end up in the app's external Downloads directory under its original name,
        // with its original bytes.
        val saved = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "notes.txt")
        assertArrayEquals("some notes".toByteArray(), saved.readBytes())
    }

    @Test
    fun searchFindsAMessageATapGoesToItAndJumpToLastGoesBack() {
        val activity = fixture.open {
            message("m0", fromSelf = false, "the meeting is at noon", 1_000)
            (1..30).forEach { message("m$it", fromSelf = false, "chat $it", 1_000L + it) }
        }
        assertFalse("the meeting is at noon" in activity.textOnScreen()) // above the screen

        activity.click(string(R.string.content_description_search_text_in_conversation_btn))
        activity.typeInto("searchMessagesInput", "meeting")
        activity.waitForText("the meeting is at noon")
        // The search results list only matching messages, so the newest message is not among them.
        assertFalse("chat 30" in activity.textOnScreen())
        activity.click("the meeting is at noon")

        // After the tap the conversation is scrolled to the found message: its neighbour "chat 1"
        // shows and the search screen has closed.
        activity.waitForText("chat 1") // back in the conversation, at the message
        assertTrue("the meeting is at noon" in activity.textOnScreen())
        assertFalse(string(R.string.label_search_messages) in activity.textOnScreen())
        activity.click(string(R.string.content_description_jump_to_last_message))
        activity.waitForText("chat 30")
        // Jumping to the last message scrolls m0 off the screen again.
        assertFalse("the meeting is at noon" in activity.textOnScreen())
    }

    @Test
    fun anImagePickedIsPreviewedThenSent() {
        // The picked file is written before the conversation opens; the gallery's answer below
        // points at it by a file Uri.
        val picked = File(app.cacheDir, "picked.png").apply { writeBytes(png()) }
        val activity = fixture.open()

        activity.click(string(R.string.content_description_choose_from_gallery))
        // The gallery button starts an ACTION_GET_CONTENT activity for a result. receiveResult
        // then hands that request an OK result, as a picker would.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Picking shows a preview first; nothing is sent until its send button is pressed.
        activity.waitForDescription(string(R.string.content_description_image_message)) // the preview
        activity.click(string(R.string.import_media_send_button_title))

        assertOwnImageListedAndSent(activity)
    }

    @Test
    fun mediaListsTheFilesAndThePicturesAndAPictureOpensFullSize() {
        val activity = fixture.open {
            // The image size 4 to 3 matches the 4 by 3 bitmap png draws.
            file("cat.png", "image/png", png(), 4 to 3)
            file("notes.txt", "text/plain", "some notes".toByteArray())
        }
        val image = string(R.string.content_description_image_message)

        activity.click(string(R.string.content_description_see_media_in_conversation_btn))
        activity.waitForDescription(image)
        // The media screen opens on pictures, so the text file is not listed there.
        assertFalse("notes.txt" in activity.textOnScreen())
        activity.click(string(R.string.label_conversation_files))
        activity.waitForText("notes.txt")
        activity.click(string(R.string.label_conversation_pictures))
        activity.click(image)

        // Tapping a picture opens it full size in the gallery, under its default title.
        activity.waitForText(string(R.string.media_gallery_default_title_name))
        activity.waitForDescription(image)
    }

    @Test
    fun aSketchIsSentAsAnImage() {
        val activity = fixture.open()

        activity.click(string(R.string.content_description_conversation_enable_drawing_mode))
        // Dragging on the canvas draws a stroke, so the empty-canvas hint disappears and the
        // sketch can be sent.
        activity.drag("sketchCanvas")
        assertFalse(string(com.dorrotra.android.feature.sketch.R.string.sketch_details_empty_text) in activity.textOnScreen())
        activity.click(string(R.string.content_description_send_button))

        assertOwnImageListedAndSent(activity)
    }

    @Test
    fun anAudioMessageIsRecordedSentAndPlayed() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric's media player reports a 3,000 millisecond duration with no preparation
        // delay for any source, so the recorded file can be played.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        val activity = fixture.open()

        // The recorder is opened, started and stopped before its send label appears.
        activity.click(string(R.string.content_description_record_audio_button_start))
        activity.click(string(R.string.record_audio_start_label))
        activity.click(string(R.string.content_description_record_audio_button_stop))
        activity.waitForText(string(R.string.record_audio_send_label))
        activity.click(string(R.string.record_audio_send_label))

        activity.waitForText(string(R.string.attachment_voice_message))
        sentToTheBackend()
        activity.click(string(R.string.content_description_play_audio))
        // The pause description appearing shows that playback started.
        activity.waitForDescription(string(R.string.content_description_pause_audio))
    }
}
