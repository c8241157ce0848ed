/*
 * Drives a group's details screen end to end. Each test signs alice in through AppFixture, opens a
 * conversation and its details with detailsOf, and acts through the UI. It then checks the screen
 * and the state the server keeps in fixture.server.state, whose reads here are made while holding
 * that object's lock. One test writes rows straight into alice's user database so that a service
 * appears among the participants. Another renders the whole window to a bitmap and decodes its QR
 * code with ZXing.
 */
package com.dorrotra.android.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.settings.SELF
import com.dorrotra.android.ui.settings.launchWireActivity
import com.dorrotra.android.ui.settings.signedInAccount
import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import com.dorrotra.stubs.backend.QualifiedKey
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A group's details and what they open, from the conversation after alice signed in over the
 * backend stand-in (run under the ports' lock).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class ConversationDetailsTest {
    /**
     * A new fixture per test, because JUnit 4 creates a new instance of the class for each test
     * method, so every test has its own server state and sign-in, released by stop after it.
     */
    private val fixture = AppFixture()
    private val app = fixture.app
    private fun string(id: Int, vararg args: Any) = app.getString(id, *args)

    @After
    fun stop() = fixture.stop()

    /** Signs alice in, opens [conversation] and its details from the conversation's top bar. */
    private fun detailsOf(conversation: String): WireActivity = fixture.signIn().apply {
        waitForText(conversation)
        click(conversation)
        waitForText(string(R.string.label_type_a_message))
        click(conversation)
        waitForText(string(R.string.conversation_details_show_all_participants))
    }

    /**
     * The test tags of the nodes on screen, used to tell whether the group name input is still
     * shown.
     */
    private fun WireActivity.testTags() = nodesOnScreen().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    /**
     * Looks up the server's record of a conversation in the example.org domain; getValue throws if
     * it is missing. Java monitors are reentrant, so this can also be called inside another
     * synchronized block on the same state, as the tests do.
     */
    private fun backend(id: String) = synchronized(fixture.server.state) { fixture.server.state.conversations.getValue(QualifiedKey("example.org", id)) }

    @Test
    fun aGroupIsRenamedOnTheBackendAndInItsDetails() {
        val activity = detailsOf("Team chat")

        activity.click(string(R.string.conversation_details_options_group_name))
        activity.typeInto("groupNameInput", "Launch crew")
        activity.click(string(R.string.label_save))

        // The backend is polled first, then the screen: the new name shown with no name input left
        // on screen means the edit was saved and its field closed.
        waitFor("the group renamed on the backend") { backend(TEAM_CHAT).name == "Launch crew" }
        activity.waitUntil("the details with the new name") { "Launch crew" in activity.textOnScreen() && "groupNameInput" !in activity.testTags() }
    }

    @Test
    fun anAddedMemberIsAmongTheParticipants() {
        val activity = detailsOf("Team chat")
        // The seeded group shows five participants before the add, so a count of 6 afterwards
        // proves exactly one was added.
        assertTrue(string(R.string.conversation_details_participants_count, 5) in activity.textOnScreen())

        activity.click(string(R.string.conversation_details_conversation_participants_add))
        activity.typeInto("searchBarInput", "grace")
        activity.waitForText("Grace Green")
        activity.click("Grace Green")
        activity.click(string(R.string.label_continue))

        activity.waitForText(string(R.string.conversation_details_participants_count, 6))
        activity.click(string(R.string.conversation_details_show_all_participants))
        activity.waitForText("Grace Green")
        // Only the member's id is compared, not its domain.
        assertTrue(synchronized(fixture.server.state) { backend(TEAM_CHAT).members.keys.any { it.id == GRACE } })
    }

    @Test
    fun aGuestLinkIsCreatedWithAPassword() {
        val activity = detailsOf("Team chat")
        activity.click(string(R.string.conversation_options_guests_label))
        activity.click(string(R.string.allow_guests))
        activity.click(string(R.string.create_guest_link_with_password))

        activity.typeInto("guestLinkPassword", "Guest-Pass-1")
        activity.typeInto("guestLinkConfirmPassword", "Guest-Pass-1")
        activity.click(string(R.string.guest_link_button_create_link))

        activity.waitForText(string(R.string.password_protected_link_banner_title))
        // After the link is created the conversation's settings must hold a code, so the !! fails
        // the test if there is none.
        val code = synchronized(fixture.server.state) { fixture.server.state.conversationSettings.getValue(backend(TEAM_CHAT).key).code!! }
        // The code's full text is the failure message, so a wrong has_password value shows what
        // the server stored.
        assertTrue(code.toString(), code["has_password"].toString() == "true")
        // The uri value's string form keeps its surrounding quotes, which are trimmed before the
        // link is searched for on screen.
        assertTrue(code["uri"].toString().trim('"') in activity.textOnScreen())
    }

    @Test
    fun whoMayAddAChannelsMembersIsSetOnTheBackend() {
        // The channel flag is set on the server's record before the app loads the conversation, so
        // its details offer the channel access options.
        backend(TEAM_CHAT).channel = true
        val activity = detailsOf("Team chat")
        activity.click(string(R.string.channel_access_label))
        activity.click(string(R.string.channel_add_permission_admin_label))
        waitFor("the add permission set on the backend") {
            // Picking the admin option must reach the server as the value "admins".
            synchronized(fixture.server.state) { fixture.server.state.conversationSettings[backend(TEAM_CHAT).key]?.addPermission } == "admins"
        }
    }

    @Test
    fun aMessageSentUnderTheGroupsTimerDeletesItself() {
        val activity = detailsOf("Team chat")
        activity.click(string(R.string.conversation_options_self_deleting_messages_label))
        activity.click("10s")
        activity.click(string(R.string.label_save))
        waitFor("the timer set on the backend") {
            // The "10s" choice must be stored on the server as 10,000 milliseconds.
            synchronized(fixture.server.state) { fixture.server.state.conversationSettings[backend(TEAM_CHAT).key]?.messageTimer } == 10_000L
        }
        activity.waitForText("10s")

        activity.click(string(R.string.content_description_back_button))
        activity.typeInto("messageComposerInput", "gone soon")
        activity.click(string(R.string.content_description_send_button))
        activity.waitForText("gone soon")
        // The message must leave the screen by itself once the group's 10-second timer runs out.
        activity.waitUntil("the message deleted after its 10 seconds") { "gone soon" !in activity.textOnScreen() }
    }

    @Test
    fun aServiceAmongTheParticipantsOpensItsDetails() {
        // The service is written after the details are open; the rows must then appear in the full
        // participant list opened below.
        val activity = detailsOf("Book club")
        // a service the account's database knows, a member of the group
        fixture.coreLogic.getSessionScope(AppFixture.ALICE_ID).userDatabase.run {
            val service = BotIdEntity("5e7f1ce0-0000-4000-8000-000000000001", "9e0f1de0-0000-4000-8000-000000000002")
            serviceQueries.insert(service, "Echo", "Answers each message with the same text.", "Repeats what you write", emptyList(), true, null, null)
            // This user row has the SERVICE type and the service's id, and its qualified id must
            // equal the one in the member row below, which joins it to Book club.
            usersQueries.insertUser(
                QualifiedIDEntity("5e7f1ce0-0000-4000-8000-00000000b0b1", "example.org"), "Echo", "echo", null, null, 0, null,
                ConnectionEntity.State.NOT_CONNECTED, null, null, UserTypeEntity.SERVICE, service, false, false, null, setOf(SupportedProtocolEntity.PROTEUS), null
            )
            membersQueries.insertMember(QualifiedIDEntity("5e7f1ce0-0000-4000-8000-00000000b0b1", "example.org"), QualifiedIDEntity(BOOK_CLUB, "example.org"), MemberEntity.Role.MEMBER)
        }

        activity.click(string(R.string.conversation_details_show_all_participants))
        activity.click("Echo")

        activity.waitForText("Repeats what you write")
        assertTrue("Answers each message with the same text." in activity.textOnScreen())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOwnHandlesQrCodeOnScreenDecodesToItsLink() {
        // NATIVE graphics run in a sandbox of their own, where a sign-in would load the crypto bindings again
        // (breaking later tests' sign-ins): the account is written, the stand-in knows its token and handle
        fixture.server.addAccount("self-token", SELF.domain, SELF.value)
        // The handle is set on the server's user record under its lock, so the profile can show
        // "@me" and the QR code can carry the handle.
        synchronized(fixture.server.state) { fixture.server.state.users.getValue(QualifiedKey(SELF.domain, SELF.value)).handle = "me" }
        signedInAccount()
        val activity = launchWireActivity().get()
        activity.click(string(R.string.content_description_home_profile_btn))
        activity.click(string(R.string.user_profile_qr_code))
        activity.waitForText("@me")

        // The whole window's decor view is drawn into an ARGB bitmap, so the QR code is read from
        // what is actually rendered rather than from any state.
        val view = activity.window.decorView
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        assertEquals("https://example.org/user-profile/?handle=me", decode(screen))
    }

    private fun decode(bitmap: Bitmap): String {
        // getPixels with a stride equal to the width fills the array row by row with packed ARGB
        // ints, the layout RGBLuminanceSource takes. HybridBinarizer turns the pixels black and
        // white, and QRCodeReader throws a NotFoundException when no code is found, which fails
        // the test.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    private companion object {
        /**
         * These are conversation and user ids in the example.org domain; BOOK_CLUB has the same
         * value as ConversationFixture's Book club.
         */
        const val TEAM_CHAT = "c0000000-0001-4000-8000-00000000a001"
        const val BOOK_CLUB = "c0000000-0002-4000-8000-00000000a002"
        const val GRACE = "96ace000-6666-4a6a-8a6a-000000000006"
    }
}
