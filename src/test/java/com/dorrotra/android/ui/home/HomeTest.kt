package com.dorrotra.android.ui.home

import com.dorrotra.android.R
import com.dorrotra.android.WireApplication
import com.dorrotra.android.ui.click
import com.dorrotra.android.ui.longClick
import com.dorrotra.android.ui.nodesOnScreen
import com.dorrotra.android.ui.textOnScreen
import com.dorrotra.android.ui.typeInto
import com.dorrotra.android.ui.waitForText
import com.dorrotra.android.ui.waitUntil
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home over a signed-in account's conversations, driven by taps from WireActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WireApplication::class)
class HomeTest {

    private val seed = AccountSeed()
    private fun string(id: Int, vararg args: Any) = seed.app.getString(id, *args)

    @Test
    fun theListShowsTheSeededConversationsWithAnUnreadBadge() {
        val activity = seed.launch()

        activity.waitForText("Team chat")
        val screen = activity.textOnScreen()
        assertTrue("Bob Builder" in screen && "Bob Builder: Hello team" in screen)
        assertTrue(string(R.string.conversation_label_new_activity).uppercase() in screen)
        val badge = activity.nodesOnScreen().single { it.config.getOrNull(SemanticsProperties.TestTag) == "eventBadge" }
        assertEquals("1", badge.children.single().config[SemanticsProperties.Text].single().text)
    }

    @Test
    fun aConversationIsArchivedAndUnarchived() {
        val activity = seed.launch()

        activity.longClick("Team chat")
        activity.click(string(R.string.label_move_to_archive))
        activity.waitUntil("the conversation archived") { "Team chat" !in activity.textOnScreen() }

        activity.click(string(R.string.archive_screen_title))
        activity.longClick("Team chat")
        activity.click(string(R.string.label_unarchive))
        activity.waitForText(string(R.string.archive_screen_empty_state_title))

        activity.click(string(R.string.conversations_screen_title))
        activity.waitForText("Team chat")
    }

    @Test
    fun aNewFolderIsCreatedAndTheConversationMovedIntoIt() {
        val activity = seed.launch()

        activity.longClick("Team chat")
        activity.click(string(R.string.label_move_to_folder))
        activity.click(string(R.string.label_new_folder))
        activity.typeInto("folderNameInput", "Work")
        activity.click(string(R.string.new_folder_create_folder))

        activity.waitForText(string(R.string.move_to_folder_success, "Work"))
        val labels = seed.database.conversationFoldersQueries.getAllFoldersWithConversations().executeAsList()
        assertEquals(listOf("Work" to seed.team.toDao()), labels.map { it.label_name to it.conversation_id })
    }

    @Test
    fun aSearchedUsersProfileOpensANewOneToOneConversation() {
        val activity = seed.launch()

        activity.click(string(R.string.label_new))
        activity.typeInto("searchBarInput", "car")
        activity.click("Carol Singer")
        activity.waitForText("@carol")
        activity.click(string(R.string.label_open_conversation))

        val direct = seed.database.conversationsQueries.selectActiveOneOnOneConversation(seed.carol.toDao()).executeAsOne()
        assertNotEquals(seed.direct, direct.qualified_id.toModel())
        assertEquals(setOf(seed.self, seed.carol), seed.database.membersQueries.selectAllMembersByConversation(direct.qualified_id).executeAsList().map { it.user.toModel() }.toSet())
        activity.waitForText(string(R.string.conversation_details_title))
    }

    @Test
    fun aGroupWithTwoMembersIsCreatedAndOpened() {
        val activity = seed.launch()

        activity.click(string(R.string.label_new))
        activity.click(string(R.string.label_new_group))
        activity.click("Bob Builder")
        activity.click("Carol Singer")
        activity.click("${string(R.string.label_continue)} (2)")
        activity.typeInto("groupNameInput", "Project")
        activity.click(string(R.string.label_continue))
        activity.click(string(R.string.create_regular_group_button_label))

        activity.waitForText(string(R.string.conversation_details_title))
        val group = seed.database.conversationsQueries.selectAllConversations().executeAsList().single { it.name == "Project" }
        assertEquals(
            setOf(seed.self, seed.bob, seed.carol),
            seed.database.membersQueries.selectAllMembersByConversation(group.qualified_id).executeAsList().map { it.user.toModel() }.toSet()
        )
    }

    @Test
    fun theSelfProfileLogsOutAndTheNextStartShowsTheLogin() {
        val activity = seed.launch()

        activity.click(string(R.string.content_description_home_profile_btn))
        activity.waitUntil("the self profile") { "Me Myself" in activity.textOnScreen() && "@me" in activity.textOnScreen() }
        activity.click(string(R.string.user_profile_logout))
        activity.click(string(R.string.user_profile_logout))

        activity.waitUntil("the login") { activity.textOnScreen().firstOrNull() == string(R.string.enterprise_login_welcome) }
        assertTrue(seed.coreLogic.getGlobalScope().currentSession() is CurrentSessionResult.Failure)
        assertEquals(string(R.string.enterprise_login_welcome), seed.launch().textOnScreen().first())
    }
}
