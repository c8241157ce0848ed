package com.dorrotra.android.ui

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.dorrotra.android.WireApplication
import com.dorrotra.android.coreLogic
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.kalium.logic.BOB
import com.dorrotra.kalium.logic.CONVERSATION
import com.dorrotra.kalium.logic.SELF
import com.dorrotra.kalium.logic.UserSessionScope
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.openProteusSession
import com.dorrotra.kalium.persistence.conversation
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import com.dorrotra.kalium.persistence.textMessage
import com.dorrotra.kalium.persistence.user
import com.dorrotra.stubs.backend.BackendServer
import com.dorrotra.stubs.backend.QualifiedKey
import java.io.File
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/**
 * SELF signed in (client a1) over a backend stand-in on the app's port, with CONVERSATION ("Chat",
 * SELF and BOB with client b1) in the account's database, and WireActivity opened on the
 * conversation. Messages are written with [message]. Phase 1 of the conversation's tests: the list
 * that makes the conversation a tap is not there yet, so the activity is opened on its route.
 */
class ConversationFixture {
    val app: WireApplication = ApplicationProvider.getApplicationContext()
    val server = BackendServer().apply {
        addAccount("self-token", SELF.domain, SELF.value)
        // the sync the app starts pulls the self user: the stand-in knows it as the database does
        state.users.getValue(QualifiedKey(SELF.domain, SELF.value)).apply { name = "Me"; handle = "me" }
        start(URI(com.dorrotra.android.BuildConfig.BACKEND_BASE_URL).port)
    }
    val session: UserSessionScope

    init {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        val coreLogic = app.coreLogic()
        session = runBlocking {
            coreLogic.getGlobalScope().run {
                addAuthenticatedUser("default", SELF, "self-token")
                updateCurrentSession(SELF)
            }
            coreLogic.getSessionScope(SELF).apply {
                currentClientIdProvider.persistClientId(PlainId("a1"))
                openProteusSession(this, BOB, "b1")
            }
        }
        session.userDatabase.run {
            user(SELF.toDao(), "Me", "me")
            user(BOB.toDao(), "Bob", "bob")
            conversation(CONVERSATION.toDao(), "Chat")
            listOf(SELF, BOB).forEach { membersQueries.insertMember(it.toDao(), CONVERSATION.toDao(), MemberEntity.Role.MEMBER) }
            clientsQueries.insertClient(SELF.toDao(), "a1", null, null, true, null, null, null, null, null, false)
            clientsQueries.insertClient(BOB.toDao(), "b1", null, null, true, null, null, null, null, null, false)
        }
    }

    fun message(id: String, fromSelf: Boolean, text: String, date: Long) =
        session.userDatabase.textMessage(id, CONVERSATION.toDao(), (if (fromSelf) SELF else BOB).toDao(), text, date)

    /** A file message from SELF, sent through the SDK as the composer sends one; the file's bytes are [data], an image's size [imageSize]. */
    fun file(name: String, mimeType: String, data: ByteArray, imageSize: Pair<Int, Int>? = null) = runBlocking {
        val path = File(app.cacheDir, name).apply { writeBytes(data) }.path
        session.messages.scheduleNewAssetMessage(CONVERSATION, path, data.size.toLong(), name, mimeType, imageSize?.first, imageSize?.second, 0)
    }

    /** WireActivity as the platform starts it for a link to the conversation's route. */
    fun open(): WireActivity {
        resetComposeDispatcher()
        val link = Uri.parse("android-app://androidx.navigation/" + ConversationScreenDestination(CONVERSATION).route)
        return Robolectric.buildActivity(WireActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName))
            .setup().get().also { settle() }
    }

    fun stop() = server.stop()
}
