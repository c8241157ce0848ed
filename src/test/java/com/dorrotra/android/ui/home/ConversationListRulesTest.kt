/*
 * Checks the pure rules under the conversation list and search, without any screen. It covers how
 * groupConversations splits a list into sections by source, filter and query, and which
 * conversations each ConversationFilter admits. It also covers which BadgeEventType a
 * conversation's unread counts and mute state produce, and how highlightRanges, folderNameError
 * and groupNameError treat search text and names. The inputs are only the preview list and the
 * conversations built by details(), so each assertion ties one rule to a known fixture.
 */
package com.dorrotra.android.ui.home

import com.dorrotra.android.ui.home.conversations.folder.FolderNameError
import com.dorrotra.android.ui.home.conversations.folder.folderNameError
import com.dorrotra.android.ui.home.conversations.search.highlightRanges
import com.dorrotra.android.ui.home.conversationslist.common.previewConversationList
import com.dorrotra.android.ui.home.conversationslist.groupConversations
import com.dorrotra.android.ui.home.conversationslist.model.BadgeEventType
import com.dorrotra.android.ui.home.conversationslist.model.ConversationFolderItem
import com.dorrotra.android.ui.home.conversationslist.model.ConversationsSource
import com.dorrotra.android.ui.home.conversationslist.model.badgeEventType
import com.dorrotra.android.ui.home.newconversation.GroupNameError
import com.dorrotra.android.ui.home.newconversation.groupNameError
import com.dorrotra.kalium.logic.data.conversation.ConversationDetailsWithEvents
import com.dorrotra.kalium.logic.data.conversation.ConversationFilter
import com.dorrotra.kalium.logic.data.conversation.ConversationFolder
import com.dorrotra.kalium.logic.data.conversation.ConversationType
import com.dorrotra.kalium.logic.data.conversation.FolderType
import com.dorrotra.kalium.logic.data.conversation.MutedConversationStatus
import com.dorrotra.kalium.logic.data.conversation.UnreadEventCount
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.user.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the conversation list and the search rest on: grouping, filters, badges, names. */
class ConversationListRulesTest {

    /**
     * Four preview conversations. The first test partitions them by hasNewActivitiesToShow, so its
     * expected maps follow whatever split the preview gives. Its search case relies on one of them
     * being named Group 2.
     */
    private val conversations = previewConversationList(4)
    /**
     * A user folder with id work and name Work. The one-on-one fixture is placed in it, and the
     * folder name checks compare new names against it.
     */
    private val work = ConversationFolder("work", "Work", FolderType.USER)

    @Test
    fun theMainListPutsNewActivitiesFirstAndASearchOrAFilterShowsOneGroup() {
        // Splits the fixture by the same flag the main list sections on, so the expected sections
        // come from the data and not from fixed positions.
        val (new, rest) = conversations.partition { it.hasNewActivitiesToShow }
        // Shorthand for grouping the whole fixture as the main list with a given filter and query.
        val main = { filter: ConversationFilter, query: String -> groupConversations(conversations, ConversationsSource.MAIN, filter, query) }

        // With the All filter and an empty query, the main list splits into a NewActivities
        // section and a Conversations section.
        assertEquals(mapOf(ConversationFolderItem.NewActivities to new, ConversationFolderItem.Conversations to rest), main(ConversationFilter.All, ""))
        // The query is matched after trimming and without regard to case, so " group 2 " finds
        // Group 2. A search collapses its results into the single Conversations section.
        assertEquals(mapOf(ConversationFolderItem.Conversations to conversations.filter { it.name == "Group 2" }), main(ConversationFilter.All, " group 2 "))
        // groupConversations keeps the list it is given whole: the filter only picks the section,
        // so filtering by includes must happen before grouping.
        assertEquals(mapOf(ConversationFolderItem.Favorites to conversations), main(ConversationFilter.Favorites, ""))
        // A folder filter's section is a UserFolder keyed by the folder's name, Work, not by its
        // id, work.
        assertEquals(mapOf(ConversationFolderItem.UserFolder("Work") to conversations), main(ConversationFilter.Folder("work", "Work"), ""))
        // Only the key is compared for Groups: the result is a single plain Conversations section.
        assertEquals(listOf(ConversationFolderItem.Conversations), main(ConversationFilter.Groups, "").keys.toList())
        // When nothing is new, the main list has no empty NewActivities section; only
        // Conversations remains.
        assertEquals(mapOf(ConversationFolderItem.Conversations to rest), groupConversations(rest, ConversationsSource.MAIN, ConversationFilter.All, ""))
        // The archive source does not split out new activities: conversations that all have new
        // activities still land in Conversations.
        assertEquals(mapOf(ConversationFolderItem.Conversations to new), groupConversations(new, ConversationsSource.ARCHIVE, ConversationFilter.All, ""))
        // A query that matches nothing gives an empty map, not an empty section.
        assertEquals(emptyMap<Any, Any>(), main(ConversationFilter.All, "nobody"))
    }

    @Test
    fun eachFilterLetsThroughItsConversations() {
        // A plain group, a favorite channel copied from it, and a one-on-one placed in the work
        // folder. Each flag is set on one fixture only, so each filter's expected list has a
        // single item.
        val group = details(ConversationType.GROUP)
        val channel = group.copy(isChannel = true, isFavorite = true)
        val direct = details(ConversationType.ONE_ON_ONE).copy(folder = work)
        val all = listOf(group, channel, direct)

        assertEquals(all, all.filter(ConversationFilter.All::includes))
        // The channel keeps type GROUP yet is left out, so Groups admits only groups that are not
        // channels.
        assertEquals(listOf(group), all.filter(ConversationFilter.Groups::includes))
        assertEquals(listOf(channel), all.filter(ConversationFilter.Channels::includes))
        assertEquals(listOf(channel), all.filter(ConversationFilter.Favorites::includes))
        assertEquals(listOf(direct), all.filter(ConversationFilter.OneOnOne::includes))
        // A folder filter built from the same id and name as work admits only the conversation
        // placed in that folder.
        assertEquals(listOf(direct), all.filter(ConversationFilter.Folder("work", "Work")::includes))
    }

    @Test
    fun theBadgeShowsTheMostPressingUnreadEvent() {
        // Builds a conversation with the given counts, mute state and type, and returns its badge.
        // connectionState is PENDING in every case, yet a request badge appears only for the
        // CONNECTION_PENDING type.
        fun badge(unread: UnreadEventCount, muted: MutedConversationStatus = MutedConversationStatus.AllAllowed, type: ConversationType = ConversationType.GROUP) =
            details(type).copy(unreadEvents = unread, mutedStatus = muted, connectionState = ConnectionState.PENDING).badgeEventType()

        // The counts are positional and are cleared one at a time. The resulting precedence is
        // mention, then reply, then missed call (fifth count), then knock (fourth count), then the
        // plain message count. For example, clearing the fifth count while the fourth stays turns
        // MissedCall into Knock.
        assertEquals(BadgeEventType.UnreadMention, badge(UnreadEventCount(3, 1, 1, 1, 1)))
        assertEquals(BadgeEventType.UnreadReply, badge(UnreadEventCount(3, 0, 1, 1, 1)))
        assertEquals(BadgeEventType.MissedCall, badge(UnreadEventCount(3, 0, 0, 1, 1)))
        assertEquals(BadgeEventType.Knock, badge(UnreadEventCount(3, 0, 0, 1, 0)))
        // With only the first count set, the badge carries that count: 3 unread messages give
        // UnreadMessage(3).
        assertEquals(BadgeEventType.UnreadMessage(3), badge(UnreadEventCount(3, 0, 0, 0, 0)))
        // AllMuted suppresses the badge even with 3 unread messages.
        assertEquals(BadgeEventType.None, badge(UnreadEventCount(3, 0, 0, 0, 0), MutedConversationStatus.AllMuted))
        // A pending connection conversation shows the request badge even though all its counts are
        // zero.
        assertEquals(BadgeEventType.ReceivedConnectionRequest, badge(UnreadEventCount(0, 0, 0, 0, 0), type = ConversationType.CONNECTION_PENDING))
    }

    @Test
    fun namesAreCheckedAndSearchesMarkedAsTyped() {
        // Marking ignores case and the query's surrounding blanks. " BOB" marks "Bob" at 0..2 and
        // "bob" at 8..10, each an inclusive range over the three letters.
        assertEquals(listOf(0..2, 8..10), highlightRanges("Bob and bob", " BOB"))
        // A query made only of whitespace marks nothing.
        assertEquals(emptyList<IntRange>(), highlightRanges("Bob", " "))
        // A name of only a blank counts as Empty, so the folder check trims before testing.
        assertEquals(FolderNameError.Empty, folderNameError(" ", emptyList()))
        // 65 characters are TooLong for a folder name, and likewise for a group name below.
        assertEquals(FolderNameError.TooLong, folderNameError("x".repeat(65), emptyList()))
        // The existing folder is named Work and the new name is work, so the duplicate check
        // ignores case.
        assertEquals(FolderNameError.Exists, folderNameError("work", listOf(work)))
        // null means the name is accepted.
        assertNull(folderNameError("Home", listOf(work)))
        // The group check takes no list of existing names, so it has no Exists case.
        assertEquals(GroupNameError.Empty, groupNameError(""))
        assertEquals(GroupNameError.TooLong, groupNameError("x".repeat(65)))
        assertNull(groupNameError("Team"))
    }

    /**
     * Builds a conversation of the given type with every flag off, no folder and zero counts. Its
     * id and name are the type's name, so each type gives a distinct conversation, which the tests
     * then change with copy.
     */
    private fun details(type: ConversationType) = ConversationDetailsWithEvents(
        id = QualifiedID(type.name, "example.org"), name = type.name, type = type, isChannel = false, otherUserId = null,
        otherUserAvailability = null, connectionState = null, accentId = 0, mutedStatus = MutedConversationStatus.AllAllowed,
        archived = false, isFavorite = false, folder = null, unreadEvents = UnreadEventCount(0, 0, 0, 0, 0),
        hasNewActivitiesToShow = false, lastMessage = null, lastModifiedDate = null, interactionEnabled = true
    )
}
