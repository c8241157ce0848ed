/*
 * Exercises the Cells home section against a CellsServer started on CELLS_PORT after sign-in. The
 * server is built from the access token the fixture holds for the signed-in user. One test
 * creates, shares and deletes a folder through the UI. The other creates a folder through the
 * session's cells API and finds it from a conversation's details. The server sits in a nullable
 * field so that stop only shuts it down when a test got far enough to start it.
 */
package com.dorrotra.android.ui.settings

import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.navigation.HomeDestination
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_ID
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.textOnScreen
import com.dorrotra.android.ui.typeInto
import com.dorrotra.android.ui.waitForText
import com.dorrotra.android.ui.waitUntil
import com.dorrotra.stubs.cells.CellsServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dorrotra.android.feature.cells.R as CellsR

/**
 * Home's files over the Cells stand-in on the port BuildConfig names (run under the ports' lock):
 * a folder created is listed, shared by a public link, and deleted; a conversation's files.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class CellsTest {
    private val fixture = AppFixture()
    private var cells: CellsServer? = null

    @After
    fun stop() {
        // The ?. call covers a test that failed before starting the server; the server is stopped
        // before the fixture.
        cells?.stop()
        fixture.stop()
    }

    @Test
    fun aFolderCreatedIsListedSharedAndDeleted() {
        val activity = fixture.signIn()
        // The token map is searched by value for the user's key, and single throws unless exactly
        // one entry matches. The matching key, the token, is what CellsServer is built with.
        cells = CellsServer(fixture.alice { user -> tokens.entries.single { it.value == user.key }.key }).apply { start(CELLS_PORT) }
        activity.openHomeSection(HomeDestination.Cells)
        // The empty-list message confirms the server starts with no items.
        activity.waitForText(app.getString(CellsR.string.file_list_empty_message))

        activity.click(app.getString(CellsR.string.cells_new_label))
        activity.typeInto("folderNameInput", "Plans")
        activity.click(app.getString(R.string.label_confirm))
        // Waiting for the delete label before reading the screen keeps the name check from running
        // ahead of the creation.
        activity.waitForText(app.getString(CellsR.string.delete_folder))
        assertTrue("Plans" in activity.textOnScreen())

        activity.click(app.getString(CellsR.string.share_link))
        activity.click(app.getString(CellsR.string.enable_public_link))
        // Any text on screen that starts with the public path counts as the link.
        activity.waitUntil("a public link on screen") { activity.textOnScreen().any { it.startsWith("/public/") } }

        activity.click(app.getString(CellsR.string.delete_folder))
        activity.waitForText(app.getString(CellsR.string.file_list_empty_message))
    }

    @Test
    fun aConversationsFilesOpenFromItsDetails() {
        val activity = fixture.signIn()
        cells = CellsServer(fixture.alice { user -> tokens.entries.single { it.value == user.key }.key }).apply { start(CELLS_PORT) }
        // The folder is created through the API, named by the conversation id joined with @ to a
        // domain, before the UI opens the conversation.
        runBlocking { fixture.coreLogic.getSessionScope(ALICE_ID).cells.createFolder("$TEAM_CHAT@example.org", "Minutes") }
        // The first click opens the conversation. The second, on the same title inside the open
        // conversation, opens its details.
        activity.click("Team chat")
        activity.waitForText(app.getString(R.string.label_type_a_message))
        activity.click("Team chat") // its details
        activity.click(app.getString(CellsR.string.conversation_files_title))
        activity.waitForText("Minutes")
    }

    private companion object {
        const val TEAM_CHAT = "c0000000-0001-4000-8000-00000000a001"
        const val CELLS_PORT = 8087
    }
}
