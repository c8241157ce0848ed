/*
 * Drives the whole app under Robolectric. Each test signs the seeded account in through
 * AppFixture, clicks and types through the screens, and then checks the outcome in two places.
 * Those places are the stub backend's state, read under its lock, and the session's local database
 * queries. The stores are read only after waitForText or waitUntil has seen the action's result on
 * screen, so the app's work has finished. fixture.stop() runs after every test.
 */
package com.dorrotra.android.ui.home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.AppFixture
import com.dorrotra.android.ui.AppFixture.Companion.ALICE_ID
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.doubleClick
import com.dorrotra.android.ui.longClick
import com.dorrotra.android.ui.nodesOnScreen
import com.dorrotra.android.ui.settings.answerDocumentRequest
import com.dorrotra.android.ui.settings.document
import com.dorrotra.android.ui.textOnScreen
import com.dorrotra.android.ui.typeInto
import com.dorrotra.android.ui.waitForText
import com.dorrotra.android.ui.waitUntil
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.stubs.backend.BackendState
import com.dorrotra.stubs.backend.QualifiedKey
import com.dorrotra.stubs.backend.connection
import com.dorrotra.stubs.backend.updateConnection
import kotlinx.coroutines.runBlocking
import org.junit.After
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home and people over the seeded account alice, signed in over the backend stand-in (the README's port: run under the lock). */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class HomeTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own fixture with its own
     * app and server state.
     */
    private val fixture = AppFixture()
    /**
     * A getter, so the session scope is looked up on each use, after the test has signed in.
     */
    private val database get() = fixture.coreLogic.getSessionScope(ALICE_ID).userDatabase

    @After
    fun stop() = fixture.stop()

    /**
     * Resolves a string resource with its format arguments from the app, so assertions match the
     * text the screens show.
     */
    private fun string(id: Int, vararg args: Any) = fixture.app.getString(id, *args)

    /** Reads the stand-in's state under its lock. */
    private fun <T> backend(read: BackendState.() -> T): T = synchronized(fixture.server.state) { fixture.server.state.read() }

    /**
     * After sign-in, the seeded conversations are listed and the pending request from Dave Davis
     * sits in the new activity section.
     */
    @Test
    fun theListShowsTheSeededConversationsWithAnUnreadBadge() = with(fixture.signIn()) {
        // Waiting for Dave Davis ensures the list is shown before the screen's text is read once.
        waitForText("Dave Davis")
        val screen = textOnScreen()
        assertTrue(listOf("Team chat", "Book club", "Bob Brown").all { it in screen })
        // Finds where the two section headers sit in the screen's text. Headers are shown
        // uppercase, so the labels are uppercased before indexOf, which gives -1 for an absent
        // header.
        val (new, others) = listOf(R.string.conversation_label_new_activity, R.string.conversation_label_conversations).map { screen.indexOf(string(it).uppercase()) }
        // Dave's entry must lie between the two headers, and Team chat must come after the second
        // one, which places each in its section.
        assertTrue("Dave's request is the new activity", screen.indexOf("Dave Davis") in new..others && screen.indexOf("Team chat") > others)
        // The seed gives exactly one node tagged eventBadge.
        assertEquals(1, nodesOnScreen().count { it.config.getOrNull(SemanticsProperties.TestTag) == "eventBadge" })
    }

    /**
     * Archiving and unarchiving are checked both on screen and on the backend's member record for
     * ALICE.
     */
    @Test
    fun aConversationIsArchivedAndUnarchived() = with(fixture.signIn()) {
        // A long press opens the conversation's action menu.
        longClick("Team chat")
        click(string(R.string.label_move_to_archive))
        waitUntil("the conversation archived") { "Team chat" !in textOnScreen() }
        // getValue throws if the conversation or ALICE's membership is missing, which fails the
        // test instead of reading false.
        assertTrue(backend { conversations.getValue(TEAM_CHAT).members.getValue(ALICE).archived })

        click(string(R.string.archive_screen_title))
        longClick("Team chat")
        click(string(R.string.label_unarchive))
        // Once Team chat is unarchived, the archive has nothing left and shows its empty state.
        waitForText(string(R.string.archive_screen_empty_state_title))
        assertEquals(false, backend { conversations.getValue(TEAM_CHAT).members.getValue(ALICE).archived })

        // Going back to the main list shows Team chat again.
        click(string(R.string.conversations_screen_title))
        waitForText("Team chat")
    }

    @Test
    fun aNewFolderIsCreatedTheConversationMovedIntoItAndTheFilterShowsIt() = with(fixture.signIn()) {
        longClick("Team chat")
        click(string(R.string.label_move_to_folder))
        click(string(R.string.label_new_folder))
        // typeInto finds the field by its test tag, not by its text.
        typeInto("folderNameInput", "Work")
        click(string(R.string.new_folder_create_folder))

        // The success message takes the folder name as its format argument.
        waitForText(string(R.string.move_to_folder_success, "Work"))
        // Reads the folders with their conversations from the local database. The list must hold
        // exactly one pair: Work with Team chat's id.
        val labels = database.conversationFoldersQueries.getAllFoldersWithConversations().executeAsList()
        assertEquals(listOf("Work" to QualifiedIDEntity(TEAM_CHAT.id, TEAM_CHAT.domain)), labels.map { it.label_name to it.conversation_id })

        // The filter menu lists the new folder by name, and choosing it narrows the list.
        click(string(R.string.label_filter_conversations))
        click("Work")
        // Book club must be hidden because it was not moved into the folder.
        waitUntil("only the folder's conversation listed") { "Team chat" in textOnScreen() && "Book club" !in textOnScreen() }
    }

    @Test
    fun aUserFoundOnTheBackendIsAskedToConnectAndTheOneToOneOpens() = with(fixture.signIn()) {
        click(string(R.string.label_new))
        // A partial name is enough to find the user on the backend's directory.
        typeInto("searchBarInput", "gra")
        click("Grace Green")
        waitForText("@grace")
        click(string(R.string.connection_label_connect))
        waitForText(string(R.string.connection_label_cancel_request))
        // The record is read from ALICE's side; !! fails the test if no request was stored.
        assertEquals("sent", backend { connection(ALICE, GRACE)!!.status })

        // Makes GRACE accept on the backend. The conversation on the returned record is the one
        // compared with the local one below.
        val direct = backend { updateConnection(GRACE, ALICE, "accepted").conversation }
        // The acceptance reaches the app through this sync of pending events, run by hand so the
        // screen can then offer to open the conversation.
        runBlocking { fixture.coreLogic.getSessionScope(ALICE_ID).syncPendingEvents() }
        click(string(R.string.label_open_conversation))
        waitForText(string(R.string.label_type_a_message)) // the conversation's composer
        // executeAsOne requires exactly one active one-on-one with GRACE in the local database.
        val local = database.conversationsQueries.selectActiveOneOnOneConversation(QualifiedIDEntity(GRACE.id, GRACE.domain)).executeAsOne()
        // Converts the local id to the backend's key form, domain first and then value, so it can
        // be compared with the backend's conversation.
        assertEquals(direct, local.qualified_id.toModel().let { QualifiedKey(it.domain, it.value) })
    }

    @Test
    fun aGroupWithTwoMembersIsCreatedOnTheBackendAndOpened() = with(fixture.signIn()) {
        click(string(R.string.label_new))
        click(string(R.string.label_new_group))
        typeInto("searchBarInput", "car")
        click("Carol Clark")
        typeInto("searchBarInput", "bob")
        click("Bob Brown")
        // The continue button shows the number of picked members, so it reads (2) after two picks.
        click("${string(R.string.label_continue)} (2)")
        typeInto("groupNameInput", "Project")
        click(string(R.string.label_continue))
        // Both clicks reach the create button, and single() below throws if two groups named
        // Project exist.
        doubleClick(string(R.string.create_regular_group_button_label)) // one group all the same

        waitForText(string(R.string.label_type_a_message)) // the conversation's composer
        // Takes the group's key and member keys together under one lock. single() fails unless
        // exactly one conversation is named Project.
        val group = backend { conversations.values.single { it.name == "Project" }.let { it.key to it.members.keys } }
        // The creator is a member alongside the two picked users.
        assertEquals(setOf(ALICE, BOB, CAROL), group.second)
        // The local member table for the same conversation must hold the same three users.
        val members = database.membersQueries.selectAllMembersByConversation(QualifiedIDEntity(group.first.id, group.first.domain)).executeAsList()
        assertEquals(setOf(ALICE, BOB, CAROL), members.map { QualifiedKey(it.user.domain, it.user.value) }.toSet())
    }

    @Test
    fun aPublicChannelIsFoundJoinedOnTheBackendAndOpened() = with(fixture.signIn()) {
        click(string(R.string.label_new))
        click(string(R.string.label_browse_public_channels))
        // Public channels are searched by name on the backend, and a prefix is enough.
        typeInto("searchBarInput", "ann")
        click("Announcements")
        waitForText(string(R.string.label_type_a_message)) // the conversation's composer
        // Joining adds ALICE as a key of the channel's members map on the backend.
        assertTrue(backend { ALICE in conversations.values.single { it.name == "Announcements" }.members })
        // The joined channel is also stored locally.
        assertTrue(database.conversationsQueries.selectAllConversations().executeAsList().any { it.name == "Announcements" })
    }

    @Test
    fun aConnectionRequestIsAcceptedAndTheUserBlockedAndUnblocked() = with(fixture.signIn()) {
        click("Dave Davis")
        click(string(R.string.connection_label_accept))
        waitForText(string(R.string.label_open_conversation))
        // After accepting, the record from DAVE's side, who sent the request, reads accepted.
        assertEquals("accepted", backend { connection(DAVE, ALICE)!!.status })

        click(string(R.string.label_block))
        click(string(R.string.block_user_dialog_confirm_button))
        waitForText(string(R.string.user_profile_unblock_user))
        // Blocking changes ALICE's own side of the connection to blocked, and unblocking turns it
        // back to accepted.
        assertEquals("blocked", backend { connection(ALICE, DAVE)!!.status })

        click(string(R.string.user_profile_unblock_user))
        click(string(R.string.unblock_user_dialog_confirm_button))
        waitForText(string(R.string.label_open_conversation))
        assertEquals("accepted", backend { connection(ALICE, DAVE)!!.status })
    }

    @Test
    fun aPictureFromAFileBecomesTheSelfUsersPictureOnTheBackend() = with(fixture.signIn()) {
        // The file's bytes are what must arrive on the backend, compared byte for byte.
        val file = File(fixture.app.cacheDir, "picture.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        click(string(R.string.content_description_home_profile_btn))
        click(string(R.string.content_description_self_profile_avatar))
        click(string(R.string.profile_image_choose_from_gallery_menu_item))
        // The gallery choice starts a system document request, answered here with a content uri
        // that reads from the file.
        answerDocumentRequest(document(file))
        click(string(R.string.label_save))
        waitForText(string(R.string.profile_image_saved))
        // The user's picture key names an asset in the backend's store, whose bytes must equal the
        // file's bytes.
        assertArrayEquals(file.readBytes(), backend { assets.getValue(users.getValue(ALICE).picture!!) })
    }

    @Test
    fun theSelfProfileLogsOutAndTheNextStartShowsTheLogin() = with(fixture.signIn()) {
        click(string(R.string.content_description_home_profile_btn))
        waitUntil("the self profile") { "Alice Adams" in textOnScreen() && "@alice" in textOnScreen() }
        // The same label is clicked twice: once on the profile and once in the confirmation.
        click(string(R.string.user_profile_logout))
        click(string(R.string.user_profile_logout))

        // The login screen is recognised by its welcome text coming first on screen.
        waitUntil("the login") { textOnScreen().firstOrNull() == string(R.string.enterprise_login_welcome) }
        assertTrue(fixture.coreLogic.getGlobalScope().currentSession() is CurrentSessionResult.Failure)
        // Logging out also revokes the token on the backend, so no stored token maps to ALICE any
        // more.
        assertTrue("the session's token is revoked", backend { ALICE !in tokens.values })
        // A fresh launch also opens on the login, so the logout persisted.
        assertEquals(string(R.string.enterprise_login_welcome), fixture.launch().textOnScreen().first())
    }

    /**
     * Backend keys of the seeded users and of the seeded Team chat conversation, each built domain
     * first and then id.
     */
    private companion object {
        val ALICE = QualifiedKey("example.org", "a11ce000-1111-4a11-8a11-000000000001")
        val BOB = QualifiedKey("example.org", "b0b00000-2222-4b0b-8b0b-000000000002")
        val CAROL = QualifiedKey("example.org", "ca201000-3333-4ca2-8ca2-000000000003")
        val DAVE = QualifiedKey("example.org", "da7e0000-4444-4da7-8da7-000000000004")
        val GRACE = QualifiedKey("example.org", "96ace000-6666-4a6a-8a6a-000000000006")
        val TEAM_CHAT = QualifiedKey("example.org", "c0000000-0001-4000-8000-00000000a001")
    }
}
