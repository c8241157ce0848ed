package com.dorrotra.android.ui.home

import androidx.test.core.app.ApplicationProvider
import com.dorrotra.android.WireApplication
import com.dorrotra.android.coreLogic
import com.dorrotra.android.ui.WireActivity
import com.dorrotra.android.ui.settings.SELF
import com.dorrotra.android.ui.settings.launchWireActivity
import com.dorrotra.android.ui.settings.signedInAccount
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.at
import com.dorrotra.kalium.persistence.conversation
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import com.dorrotra.kalium.persistence.textMessage
import com.dorrotra.kalium.persistence.user

/**
 * A signed-in account with its conversations, for the tests of home: the account is stored and
 * made the current one (home has welcomed it already), and its users, conversations, members and
 * messages are written into its database with the committed queries, as the initial sync and
 * incoming messages would.
 */
class AccountSeed {
    val app: WireApplication = ApplicationProvider.getApplicationContext()
    val self = SELF
    val bob = QualifiedID("bob", "example.org")
    val carol = QualifiedID("carol", "example.org")
    val team = QualifiedID("team-chat", "example.org")
    val direct = QualifiedID("bob-direct", "example.org")

    /** The application's CoreLogic, as a receiver gets it injected. */
    val coreLogic: CoreLogic get() = app.coreLogic()

    val database: UserDatabase get() = coreLogic.getSessionScope(self).userDatabase

    init {
        signedInAccount()
        database.run {
            user(self.toDao(), "Me Myself", "me")
            user(bob.toDao(), "Bob Builder", "bob")
            user(carol.toDao(), "Carol Singer", "carol")
            conversation(team.toDao(), "Team chat", modified = 2_000)
            member(team, self, bob)
            textMessage("hello", team.toDao(), bob.toDao(), "Hello team", 3_000)
            unreadEventsQueries.insertEvent("hello", "MESSAGE", team.toDao(), at(3_000))
            conversation(direct.toDao(), null, ConversationEntity.Type.ONE_ON_ONE, modified = 1_000)
            member(direct, self, bob)
            usersQueries.updateOneOnOnConversationId(direct.toDao(), bob.toDao())
        }
    }

    private fun UserDatabase.member(conversation: QualifiedID, vararg users: QualifiedID) = users.forEach {
        membersQueries.insertMember(it.toDao(), conversation.toDao(), MemberEntity.Role.ADMIN)
    }

    /** WireActivity started as Android starts it, once its screen has settled. */
    fun launch(): WireActivity = launchWireActivity().get()
}
