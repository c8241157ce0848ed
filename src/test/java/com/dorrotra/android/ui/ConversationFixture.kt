package com.dorrotra.android.ui

import com.dorrotra.android.ui.AppFixture.Companion.ALICE_ID
import com.dorrotra.kalium.logic.UserSessionScope
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.textMessage
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * Alice signed in over the backend stand-in ([AppFixture]) and the seed's "Book club" (Alice and
 * Bob) opened by a tap in her conversation list. What [open]'s block writes (with [message] and
 * [file]) is in her account before the tap.
 */
class ConversationFixture {
    private val appFixture = AppFixture()
    val app = appFixture.app
    val server = appFixture.server
    val session: UserSessionScope get() = appFixture.coreLogic.getSessionScope(ALICE_ID)

    fun open(before: ConversationFixture.() -> Unit = {}): WireActivity = appFixture.signIn().apply {
        before()
        click(NAME)
    }

    fun message(id: String, fromSelf: Boolean, text: String, date: Long) =
        session.userDatabase.textMessage(id, BOOK_CLUB.toDao(), (if (fromSelf) ALICE_ID else BOB_ID).toDao(), text, date)

    /** A file message from Alice, sent through the SDK as the composer sends one; the file's bytes are [data], an image's size [imageSize]. */
    fun file(name: String, mimeType: String, data: ByteArray, imageSize: Pair<Int, Int>? = null) = runBlocking {
        val path = File(app.cacheDir, name).apply { writeBytes(data) }.path
        session.messages.scheduleNewAssetMessage(BOOK_CLUB, path, data.size.toLong(), name, mimeType, imageSize?.first, imageSize?.second, 0)
    }

    fun stop() = appFixture.stop()

    companion object {
        val BOOK_CLUB = QualifiedID("c0000000-0002-4000-8000-00000000a002", "example.org")
        val BOB_ID = QualifiedID("b0b00000-2222-4b0b-8b0b-000000000002", "example.org")
        const val NAME = "Book club"
        const val ALICE_NAME = "Alice Adams"
        const val BOB_NAME = "Bob Brown"
    }
}
